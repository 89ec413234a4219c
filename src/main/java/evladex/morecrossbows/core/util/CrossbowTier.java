/*
 * Contract for a crossbow material's stats and repair ingredient, implemented by the CrossbowTiers
 * enum with config-backed values.
 */
package evladex.morecrossbows.core.util;

import net.minecraft.world.item.crafting.Ingredient;

public interface CrossbowTier {
    int getDurability();

    double getAttackDamageBonus();

    float getSpeedMultiplier();

    int getChargeTime();

    int getEnchantmentValue();

    Ingredient getRepairIngredient();
}
