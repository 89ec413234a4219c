// Stand-in for Minecraft's CrossbowItem: no enchantments.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) {
        super(properties);
    }

    /**
     * Fixed; Minecraft takes 5 off per Quick Charge level.
     */
    public static int m_40939_(ItemStack stack) {
        return 25;
    }
}
