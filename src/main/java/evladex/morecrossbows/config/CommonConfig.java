/*
 * Builds the common-side Forge configuration spec for nine crossbow tiers, covering five stats per
 * tier. The static initializer hands a fresh builder to the constructor, which opens five sections
 * in turn (Durability, Bonus Damage, Speed Multiplier, Charge Time, Enchantability) and fills each
 * one with one range-checked value per tier. It stores the resulting handles in static fields for
 * other code to read. The spec and the single instance come back together as a pair, and the spec
 * is then registered with Forge under the COMMON type.
 */
package evladex.morecrossbows.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Each tier's stats sit in separate static fields rather than in a table, so adding a tier means
 * adding one field per stat group and one define call in each matching section.
 */
public class CommonConfig {

    // The ForgeConfigSpec of the common config
    public static final ForgeConfigSpec COMMONCONFIG;

    // Creates instance of CommonConfig
    public static final CommonConfig COMMON;

    /**
     * These fields are not final because the constructor assigns them; they hold null until the
     * static initializer has run, and the shared handles are only valid for the spec built there.
     */
    public static ForgeConfigSpec.IntValue CopperCrossbowDurability;
    public static ForgeConfigSpec.IntValue IronCrossbowDurability;
    public static ForgeConfigSpec.IntValue GoldenCrossbowDurability;
    public static ForgeConfigSpec.IntValue EmeraldCrossbowDurability;
    public static ForgeConfigSpec.IntValue DiamondCrossbowDurability;
    public static ForgeConfigSpec.IntValue NetheriteCrossbowDurability;
    public static ForgeConfigSpec.IntValue GildedNetheriteCrossbowDurability;
    public static ForgeConfigSpec.IntValue EnderiteCrossbowDurability;
    public static ForgeConfigSpec.IntValue GildedEnderiteCrossbowDurability;

    /**
     * Damage values are doubles, while every other group uses integers.
     */
    public static ForgeConfigSpec.DoubleValue CopperCrossbowBonusDamage;
    public static ForgeConfigSpec.DoubleValue IronCrossbowBonusDamage;
    public static ForgeConfigSpec.DoubleValue GoldenCrossbowBonusDamage;
    public static ForgeConfigSpec.DoubleValue EmeraldCrossbowBonusDamage;
    public static ForgeConfigSpec.DoubleValue DiamondCrossbowBonusDamage;
    public static ForgeConfigSpec.DoubleValue NetheriteCrossbowBonusDamage;
    public static ForgeConfigSpec.DoubleValue GildedNetheriteCrossbowBonusDamage;
    public static ForgeConfigSpec.DoubleValue EnderiteCrossbowBonusDamage;
    public static ForgeConfigSpec.DoubleValue GildedEnderiteCrossbowBonusDamage;

    /**
     * The key text calls these additive to the crossbow default, but the values are only stored
     * here; how they are applied is decided wherever they are read.
     */
    public static ForgeConfigSpec.IntValue CopperCrossbowSpeedMultiplier;
    public static ForgeConfigSpec.IntValue IronCrossbowSpeedMultiplier;
    public static ForgeConfigSpec.IntValue GoldenCrossbowSpeedMultiplier;
    public static ForgeConfigSpec.IntValue EmeraldCrossbowSpeedMultiplier;
    public static ForgeConfigSpec.IntValue DiamondCrossbowSpeedMultiplier;
    public static ForgeConfigSpec.IntValue NetheriteCrossbowSpeedMultiplier;
    public static ForgeConfigSpec.IntValue GildedNetheriteCrossbowSpeedMultiplier;
    public static ForgeConfigSpec.IntValue EnderiteCrossbowSpeedMultiplier;
    public static ForgeConfigSpec.IntValue GildedEnderiteCrossbowSpeedMultiplier;

    /**
     * These are integers, and their upper limits are not all the same.
     */
    public static ForgeConfigSpec.IntValue CopperCrossbowChargeTime;
    public static ForgeConfigSpec.IntValue IronCrossbowChargeTime;
    public static ForgeConfigSpec.IntValue GoldenCrossbowChargeTime;
    public static ForgeConfigSpec.IntValue EmeraldCrossbowChargeTime;
    public static ForgeConfigSpec.IntValue DiamondCrossbowChargeTime;
    public static ForgeConfigSpec.IntValue NetheriteCrossbowChargeTime;
    public static ForgeConfigSpec.IntValue GildedNetheriteCrossbowChargeTime;
    public static ForgeConfigSpec.IntValue EnderiteCrossbowChargeTime;
    public static ForgeConfigSpec.IntValue GildedEnderiteCrossbowChargeTime;

    /**
     * Each enchantability handle accepts a value from 0 to 100.
     */
    public static ForgeConfigSpec.IntValue CopperCrossbowEnchantability;
    public static ForgeConfigSpec.IntValue IronCrossbowEnchantability;
    public static ForgeConfigSpec.IntValue GoldenCrossbowEnchantability;
    public static ForgeConfigSpec.IntValue EmeraldCrossbowEnchantability;
    public static ForgeConfigSpec.IntValue DiamondCrossbowEnchantability;
    public static ForgeConfigSpec.IntValue NetheriteCrossbowEnchantability;
    public static ForgeConfigSpec.IntValue GildedNetheriteCrossbowEnchantability;
    public static ForgeConfigSpec.IntValue EnderiteCrossbowEnchantability;
    public static ForgeConfigSpec.IntValue GildedEnderiteCrossbowEnchantability;

    // Creates an instance of Builder and get the ForgeConfigSpec
    static {
        // configure calls the constructor with this builder, then builds the spec from everything
        // it defined and returns the instance and the spec as a pair. The static fields are
        // therefore assigned during class initialization, before COMMONCONFIG exists.
        final Pair<CommonConfig, ForgeConfigSpec> PAIR = new ForgeConfigSpec.Builder().configure(CommonConfig::new);

        // This is the spec passed to registerConfig. A second CommonConfig built from another
        // builder would overwrite the static handles with values that do not belong to this spec.
        COMMONCONFIG = PAIR.getRight();
        // COMMON is kept for access, yet every setting is read through the static fields, not
        // through this instance.
        COMMON = PAIR.getLeft();
    }

    // Creates a method that will do all the config logic for us
    public CommonConfig(ForgeConfigSpec.Builder builder) {

        // push nests every following key under this section, so the file path becomes, for
        // example, Durability followed by the Copper key.
        builder.push("Durability");

        // The key string is used unchanged as the entry name in the config file, spaces and
        // punctuation included, so renaming it creates a new entry and leaves the old value
        // behind.
        CopperCrossbowDurability = builder
                .defineInRange("DO NOT WORK! Copper Crossbow Durability", 565, 0, 999999999);

        IronCrossbowDurability = builder
                .defineInRange("DO NOT WORK! Iron Crossbow Durability", 715, 0, 999999999);

        GoldenCrossbowDurability = builder
                .defineInRange("DO NOT WORK! Golden Crossbow Durability", 747, 0, 999999999);

        EmeraldCrossbowDurability = builder
                .defineInRange("DO NOT WORK! Emerald Crossbow Durability", 1333, 0, 999999999);

        DiamondCrossbowDurability = builder
                .defineInRange("DO NOT WORK! Diamond Crossbow Durability", 2026, 0, 999999999);

        NetheriteCrossbowDurability = builder
                .defineInRange("DO NOT WORK! Netherite Crossbow Durability", 2496, 0, 999999999);

        GildedNetheriteCrossbowDurability = builder
                .defineInRange("DO NOT WORK! Gilded Netherite Crossbow Durability", 2555, 0, 999999999);

        EnderiteCrossbowDurability = builder
                .defineInRange("DO NOT WORK! Enderite Crossbow Durability", 3242, 0, 999999999);

        GildedEnderiteCrossbowDurability = builder
                .defineInRange("DO NOT WORK! Gilded Enderite Crossbow Durability", 3333, 0, 999999999);

        // Each push is paired with a pop, which returns the builder to the top level so the next
        // section does not nest inside this one.
        builder.pop();

        // The defaults rise through the tiers, from 0.5 for copper up to 5.5 for gilded enderite,
        // in half-step or whole-step increments.
        builder.push("Bonus Damage");

        // defineInRange with double bounds yields a DoubleValue. If a loaded value falls outside
        // 0.0 to 999999999.0, Forge treats it as invalid and corrects it to the default.
        CopperCrossbowBonusDamage = builder
                .defineInRange("Copper Crossbow Bonus Damage", 0.5, 0.0, 999999999.0);

        IronCrossbowBonusDamage = builder
                .defineInRange("Iron Crossbow Bonus Damage", 1.0, 0.0, 999999999.0);

        GoldenCrossbowBonusDamage = builder
                .defineInRange("Golden Crossbow Bonus Damage", 1.5, 0.0, 999999999.0);

        EmeraldCrossbowBonusDamage = builder
                .defineInRange("Emerald Crossbow Bonus Damage", 2.0, 0.0, 999999999.0);

        DiamondCrossbowBonusDamage = builder
                .defineInRange("Diamond Crossbow Bonus Damage", 3.0, 0.0, 999999999.0);

        NetheriteCrossbowBonusDamage = builder
                .defineInRange("Netherite Crossbow Bonus Damage", 4.0, 0.0, 999999999.0);

        GildedNetheriteCrossbowBonusDamage = builder
                .defineInRange("Gilded Netherite Crossbow Bonus Damage", 4.5, 0.0, 999999999.0);

        EnderiteCrossbowBonusDamage = builder
                .defineInRange("Enderite Crossbow Bonus Damage", 5.0, 0.0, 999999999.0);

        GildedEnderiteCrossbowBonusDamage = builder
                .defineInRange("Gilded Enderite Crossbow Bonus Damage", 5.5, 0.0, 999999999.0);

        builder.pop();

        // Only the two enderite tiers default to 1 here; the rest default to 0.
        builder.push("Speed Multiplier");

        // With a minimum of 0, a negative entry such as -1 is out of range and is corrected back
        // to the default of 0.
        CopperCrossbowSpeedMultiplier = builder
                .defineInRange("Copper Crossbow Speed Multiplier (Crossbow Default + Config)", 0, 0, 999999999);

        IronCrossbowSpeedMultiplier = builder
                .defineInRange("Iron Crossbow Speed Multiplier (Crossbow Default + Config)", 0, 0, 999999999);

        GoldenCrossbowSpeedMultiplier = builder
                .defineInRange("Golden Crossbow Speed Multiplier (Crossbow Default + Config)", 0, 0, 999999999);

        EmeraldCrossbowSpeedMultiplier = builder
                .defineInRange("Emerald Crossbow Speed Multiplier (Crossbow Default + Config)", 0, 0, 999999999);

        DiamondCrossbowSpeedMultiplier = builder
                .defineInRange("Diamond Crossbow Speed Multiplier (Crossbow Default + Config)", 0, 0, 999999999);

        NetheriteCrossbowSpeedMultiplier = builder
                .defineInRange("Netherite Crossbow Speed Multiplier (Crossbow Default + Config)", 0, 0, 999999999);

        GildedNetheriteCrossbowSpeedMultiplier = builder
                .defineInRange("Gilded Netherite Crossbow Speed Multiplier (Crossbow Default + Config)", 0, 0, 999999999);

        // Enderite and gilded enderite share a default of 1.
        EnderiteCrossbowSpeedMultiplier = builder
                .defineInRange("Enderite Crossbow Speed Multiplier (Crossbow Default + Config)", 1, 0, 999999999);

        GildedEnderiteCrossbowSpeedMultiplier = builder
                .defineInRange("Gilded Enderite Crossbow Speed Multiplier (Crossbow Default + Config)", 1, 0, 999999999);

        builder.pop();

        // The key text says these values are subtracted from the crossbow default; the ranges keep
        // each value between 0 and the tier's maximum.
        builder.push("Charge Time");

        // Copper alone is capped at 10, not 20, so an entry of 15 passes for iron but is corrected
        // to copper's default of 0.
        CopperCrossbowChargeTime = builder
                .defineInRange("Copper Crossbow Charge Time (Crossbow Default - Config)", 0, 0, 10);

        // Every tier from iron onward uses the upper bound of 20.
        IronCrossbowChargeTime = builder
                .defineInRange("Iron Crossbow Charge Time (Crossbow Default - Config)", 0, 0, 20);

        GoldenCrossbowChargeTime = builder
                .defineInRange("Golden Crossbow Charge Time (Crossbow Default - Config)", 0, 0, 20);

        EmeraldCrossbowChargeTime = builder
                .defineInRange("Emerald Crossbow Charge Time (Crossbow Default - Config)", 0, 0, 20);

        DiamondCrossbowChargeTime = builder
                .defineInRange("Diamond Crossbow Charge Time (Crossbow Default - Config)", 0, 0, 20);

        NetheriteCrossbowChargeTime = builder
                .defineInRange("Netherite Crossbow Charge Time (Crossbow Default - Config)", 0, 0, 20);

        // Only the two gilded tiers default to a non-zero charge-time value of 2.
        GildedNetheriteCrossbowChargeTime = builder
                .defineInRange("Gilded Netherite Crossbow Charge Time (Crossbow Default - Config)", 2, 0, 20);

        EnderiteCrossbowChargeTime = builder
                .defineInRange("Enderite Crossbow Charge Time (Crossbow Default - Config)", 0, 0, 20);

        GildedEnderiteCrossbowChargeTime = builder
                .defineInRange("Gilded Enderite Crossbow Charge Time (Crossbow Default - Config)", 2, 0, 20);

        builder.pop();

        // Enchantability defaults run from 1 for copper and iron up to 6 for gilded enderite.
        builder.push("Enchantability");

        // Reading any of these handles with get before Forge has loaded the config file throws an
        // IllegalStateException, so they cannot be used during static setup.
        CopperCrossbowEnchantability = builder
                .defineInRange("Copper Crossbow Enchantability", 1, 0, 100);

        IronCrossbowEnchantability = builder
                .defineInRange("Iron Crossbow Enchantability", 1, 0, 100);

        GoldenCrossbowEnchantability = builder
                .defineInRange("Golden Crossbow Enchantability", 5, 0, 100);

        EmeraldCrossbowEnchantability = builder
                .defineInRange("Emerald Crossbow Enchantability", 3, 0, 100);

        DiamondCrossbowEnchantability = builder
                .defineInRange("Diamond Crossbow Enchantability", 3, 0, 100);

        NetheriteCrossbowEnchantability = builder
                .defineInRange("Netherite Crossbow Enchantability", 4, 0, 100);

        GildedNetheriteCrossbowEnchantability = builder
                .defineInRange("Gilded Netherite Crossbow Enchantability", 5, 0, 100);

        EnderiteCrossbowEnchantability = builder
                .defineInRange("Enderite Crossbow Enchantability", 5, 0, 100);

        GildedEnderiteCrossbowEnchantability = builder
                .defineInRange("Gilded Enderite Crossbow Enchantability", 6, 0, 100);

        // This pop closes the last section, leaving the builder at the top level before configure
        // builds the spec.
        builder.pop();
    }
}
