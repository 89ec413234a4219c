/*
 * Declares the nine crossbows on one DeferredRegister under the mod's id, each pairing a registry
 * name with a tier from CrossbowTiers. register records only a supplier. The ModCrossbowItem is
 * built later, when the registry fires, so its durability is the tier's value at that moment.
 */
package evladex.morecrossbows.core.init;

import evladex.morecrossbows.MoreCrossbows;
import evladex.morecrossbows.common.item.ModCrossbowItem;
import evladex.morecrossbows.core.util.CrossbowTier;
import evladex.morecrossbows.core.util.CrossbowTiers;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The nine crossbows, made when Forge fires item registration, before the configs load.
 */
public class ModItems {

    /**
     * Declared above the entries: static fields initialize in order and register reads this field,
     * so moving it below them would leave it null.
     */
    public static final DeferredRegister<Item> CROSSBOWS = DeferredRegister.create(ForgeRegistries.ITEMS, MoreCrossbows.MODID);

    /**
     * The test builds its expected combat-tab order from getEntries, so the order of these fields
     * is checked.
     */
    public static final RegistryObject<Item> COPPER_CROSSBOW = register("copper_crossbow", CrossbowTiers.COPPER);
    public static final RegistryObject<Item> IRON_CROSSBOW = register("iron_crossbow", CrossbowTiers.IRON);
    public static final RegistryObject<Item> GOLDEN_CROSSBOW = register("golden_crossbow", CrossbowTiers.GOLD);
    public static final RegistryObject<Item> EMERALD_CROSSBOW = register("emerald_crossbow", CrossbowTiers.EMERALD);
    public static final RegistryObject<Item> DIAMOND_CROSSBOW = register("diamond_crossbow", CrossbowTiers.DIAMOND);
    public static final RegistryObject<Item> NETHERITE_CROSSBOW = register("netherite_crossbow", CrossbowTiers.NETHERITE);
    public static final RegistryObject<Item> GILDED_NETHERITE_CROSSBOW = register("gilded_netherite_crossbow", CrossbowTiers.GILDED_NETHERITE);
    public static final RegistryObject<Item> ENDERITE_CROSSBOW = register("enderite_crossbow", CrossbowTiers.ENDERITE);
    public static final RegistryObject<Item> GILDED_ENDERITE_CROSSBOW = register("gilded_enderite_crossbow", CrossbowTiers.GILDED_ENDERITE);

    private static RegistryObject<Item> register(String name, CrossbowTier tier) {
        // Each supplier builds its own Item.Properties, so no two crossbows share one properties
        // object.
        return CROSSBOWS.register(name, () -> new ModCrossbowItem(tier, new Item.Properties()));
    }
}
