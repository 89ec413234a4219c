package evladex.morecrossbows.core.util.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Item tags the mod reads; the items in them come from other mods.
 */
public class ModItemTags {
    /**
     * Any item tagged forge:ingots/enderite repairs the enderite crossbows.
     */
    public static final TagKey<Item> ENDERITE_INGOT = ItemTags.create(new ResourceLocation("forge", "ingots/enderite"));
}
