/*
 * Binds each crossbow material to its stats in CommonConfig and to the ingredient that repairs it,
 * and exposes them through the CrossbowTier getters. Each constant keeps the config value handles
 * rather than numbers. Every getter therefore reads the current config when it is called, and
 * falls back to the declared default when the config cannot be read, such as before it has loaded.
 */
package evladex.morecrossbows.core.util;

import evladex.morecrossbows.config.CommonConfig;
import evladex.morecrossbows.core.util.tags.ModItemTags;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * As an enum, each tier exists exactly once and can be compared with ==; its constructor arguments
 * tie it to its own group of config entries.
 */
public enum CrossbowTiers implements CrossbowTier {
    COPPER(CommonConfig.CopperCrossbowDurability, CommonConfig.CopperCrossbowBonusDamage, CommonConfig.CopperCrossbowSpeedMultiplier, CommonConfig.CopperCrossbowChargeTime, CommonConfig.CopperCrossbowEnchantability, Ingredient.m_43929_(Items.f_151052_)),
    IRON(CommonConfig.IronCrossbowDurability, CommonConfig.IronCrossbowBonusDamage, CommonConfig.IronCrossbowSpeedMultiplier, CommonConfig.IronCrossbowChargeTime, CommonConfig.IronCrossbowEnchantability, Ingredient.m_43929_(Items.f_42416_)),
    GOLD(CommonConfig.GoldenCrossbowDurability, CommonConfig.GoldenCrossbowBonusDamage, CommonConfig.GoldenCrossbowSpeedMultiplier, CommonConfig.GoldenCrossbowChargeTime, CommonConfig.GoldenCrossbowEnchantability, Ingredient.m_43929_(Items.f_42417_)),
    EMERALD(CommonConfig.EmeraldCrossbowDurability, CommonConfig.EmeraldCrossbowBonusDamage, CommonConfig.EmeraldCrossbowSpeedMultiplier, CommonConfig.EmeraldCrossbowChargeTime, CommonConfig.EmeraldCrossbowEnchantability, Ingredient.m_43929_(Items.f_42616_)),
    DIAMOND(CommonConfig.DiamondCrossbowDurability, CommonConfig.DiamondCrossbowBonusDamage, CommonConfig.DiamondCrossbowSpeedMultiplier, CommonConfig.DiamondCrossbowChargeTime, CommonConfig.DiamondCrossbowEnchantability, Ingredient.m_43929_(Items.f_42415_)),
    NETHERITE(CommonConfig.NetheriteCrossbowDurability, CommonConfig.NetheriteCrossbowBonusDamage, CommonConfig.NetheriteCrossbowSpeedMultiplier, CommonConfig.NetheriteCrossbowChargeTime, CommonConfig.NetheriteCrossbowEnchantability, Ingredient.m_43929_(Items.f_42418_)),
    /**
     * Uses the same repair item as NETHERITE, so plain and gilded netherite crossbows are mended
     * with the same material.
     */
    GILDED_NETHERITE(CommonConfig.GildedNetheriteCrossbowDurability, CommonConfig.GildedNetheriteCrossbowBonusDamage, CommonConfig.GildedNetheriteCrossbowSpeedMultiplier, CommonConfig.GildedNetheriteCrossbowChargeTime, CommonConfig.GildedNetheriteCrossbowEnchantability, Ingredient.m_43929_(Items.f_42418_)),
    /**
     * Ingredient.m_204132_ takes an item tag, so any item in ENDERITE_INGOT repairs both enderite
     * tiers.
     */
    ENDERITE(CommonConfig.EnderiteCrossbowDurability, CommonConfig.EnderiteCrossbowBonusDamage, CommonConfig.EnderiteCrossbowSpeedMultiplier, CommonConfig.EnderiteCrossbowChargeTime, CommonConfig.EnderiteCrossbowEnchantability, Ingredient.m_204132_(ModItemTags.ENDERITE_INGOT)),
    GILDED_ENDERITE(CommonConfig.GildedEnderiteCrossbowDurability, CommonConfig.GildedEnderiteCrossbowBonusDamage, CommonConfig.GildedEnderiteCrossbowSpeedMultiplier, CommonConfig.GildedEnderiteCrossbowChargeTime, CommonConfig.GildedEnderiteCrossbowEnchantability, Ingredient.m_204132_(ModItemTags.ENDERITE_INGOT));

    /**
     * These are handles into the config spec, so edits to the loaded config show up on the next
     * getter call without rebuilding the enum.
     */
    private final ForgeConfigSpec.IntValue durability;
    private final ForgeConfigSpec.DoubleValue bonusDamage;
    /**
     * An IntValue, so the speed multiplier can only be a whole number even though
     * getSpeedMultiplier returns a float.
     */
    private final ForgeConfigSpec.IntValue speedmultiplier;
    private final ForgeConfigSpec.IntValue chargetime;
    private final ForgeConfigSpec.IntValue enchantmentValue;
    private final Ingredient repairIngredient;

    /**
     * Arguments come straight from the constant list, in the order durability, bonus damage, speed
     * multiplier, charge time, enchantability, repair ingredient.
     */
    private CrossbowTiers(ForgeConfigSpec.IntValue durability, ForgeConfigSpec.DoubleValue bonusDamage, ForgeConfigSpec.IntValue speedmultiplier, ForgeConfigSpec.IntValue chargetime, ForgeConfigSpec.IntValue enchantmentValue, Ingredient repairIngredient) {
        this.durability = durability;
        this.bonusDamage = bonusDamage;
        this.speedmultiplier = speedmultiplier;
        this.chargetime = chargetime;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int getDurability() {
        // A ForgeConfigSpec value throws IllegalStateException when read before its config is
        // loaded, so the catch returns the spec's default instead. Any other exception from get()
        // also ends in the default.
        try {
            return this.durability.get();
        } catch (Exception ignored) {
            return this.durability.getDefault();
        }
    }

    @Override
    public double getAttackDamageBonus() {
        try {
            return this.bonusDamage.get();
        } catch (Exception ignored) {
            return this.bonusDamage.getDefault();
        }
    }

    @Override
    public float getSpeedMultiplier() {
        try {
            // The int from the config widens to float on return, so a configured 2 gives 2.0F.
            return this.speedmultiplier.get();
        } catch (Exception ignored) {
            return this.speedmultiplier.getDefault();
        }
    }

    @Override
    public int getChargeTime() {
        try {
            return this.chargetime.get();
        } catch (Exception ignored) {
            return this.chargetime.getDefault();
        }
    }

    @Override
    public int getEnchantmentValue() {
        try {
            return this.enchantmentValue.get();
        } catch (Exception ignored) {
            return this.enchantmentValue.getDefault();
        }
    }

    @Override
    public Ingredient getRepairIngredient() {
        // Fixed when the constant is created and not driven by config, unlike the other getters
        // here.
        return this.repairIngredient;
    }
}
