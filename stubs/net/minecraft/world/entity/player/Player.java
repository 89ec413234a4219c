// Stand-in for Minecraft's Player: ammunition only from the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        super(level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    @Override
    public ItemStack m_6298_(ItemStack weapon) {
        // Only the off hand is checked here; Minecraft also searches the main hand and the
        // inventory.
        ItemStack held = m_21120_(InteractionHand.OFF_HAND);
        if (weapon.m_41720_() instanceof CrossbowItem && (held.m_150930_(Items.f_42412_) || held.m_150930_(Items.f_42688_))) {
            return held;
        }
        return abilities.f_35937_ ? new ItemStack(Items.f_42412_) : ItemStack.f_41583_;
    }

    public static class Abilities {
        public boolean f_35937_;
    }
}
