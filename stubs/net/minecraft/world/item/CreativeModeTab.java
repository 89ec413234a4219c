// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public enum TabVisibility { PARENT_AND_SEARCH_TABS }

    public final List<ItemStack> displayItems = new ArrayList<>();

    /**
     * Unlike Minecraft, contents are fixed when constructed.
     */
    public CreativeModeTab(ItemLike... items) {
        for (ItemLike item : items) {
            displayItems.add(new ItemStack(item));
        }
    }
}
