/*
 * Implements a tiered crossbow cycle on one stack. m_7203_ either fires what is loaded or, when
 * the user has ammunition, starts using the item. The host counts that use down and on release
 * calls m_5551_, which loads one piece of ammunition once the elapsed ticks reach the charge
 * duration. Loading and firing share state only through the stack's tag, the Charged flag and the
 * ChargedProjectiles list. The tier supplies charge time, bonus damage, speed bonus,
 * enchantability, repair ingredient and tooltip values, read at each call.
 */
package evladex.morecrossbows.common.item;

import evladex.morecrossbows.config.ClientConfig;
import evladex.morecrossbows.core.util.CrossbowTier;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A vanilla crossbow whose charge time, shot, enchantability and repair come from its tier. The
 * charged state and the loaded projectiles are kept in the stack's tag, as vanilla keeps them.
 */
public class ModCrossbowItem extends CrossbowItem {

    /**
     * Queried at each use rather than copied, so values the common config sets after registration,
     * such as the test's 9.0 diamond bonus, take effect; durability is the one value fixed at
     * construction.
     */
    private final CrossbowTier tier;

    public ModCrossbowItem(CrossbowTier tier, Item.Properties properties) {
        // Items are made before the configs load, so this is always the tier's default durability.
        super(properties.m_41503_(tier.getDurability()));
        this.tier = tier;
    }

    public static boolean isCharged(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag, such as a fresh one, counts as uncharged.
        return tag != null && tag.m_128471_("Charged");
    }

    public static boolean containsChargedProjectile(ItemStack crossbow, Item item) {
        // Checks the stored list, not the Charged flag; an unloaded crossbow gives an empty list
        // and so false.
        return getChargedProjectiles(crossbow).stream().anyMatch(projectile -> projectile.m_150930_(item));
    }

    private static List<ItemStack> getChargedProjectiles(ItemStack crossbow) {
        List<ItemStack> projectiles = new ArrayList<>();
        CompoundTag tag = crossbow.m_41783_();
        // Without the key the list is empty, and shoot then fires nothing and only clears the tag.
        if (tag != null && tag.m_128425_("ChargedProjectiles", 9)) {
            ListTag list = tag.m_128437_("ChargedProjectiles", 10);
            for (int i = 0; i < list.size(); i++) {
                projectiles.add(ItemStack.m_41712_(list.m_128728_(i)));
            }
        }
        return projectiles;
    }

    // The vanilla charge duration less the tier's charge time, as the pull property divides by.
    private int getChargeDuration(ItemStack stack) {
        // With the tests' numbers, 25 less gilded enderite's charge time of 2 gives 23 ticks, and
        // copper with charge time 0 gives 25.
        return m_40939_(stack) - this.tier.getChargeTime();
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Copper gives 25 + 3 = 28; m_5551_ subtracts the remaining ticks from this value to get
        // the ticks held.
        return getChargeDuration(stack) + 3;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Firing comes first: a charged crossbow fires even when ammunition is at hand, and that
        // use starts no new draw.
        if (isCharged(stack)) {
            shoot(level, player, hand, stack);
            return InteractionResultHolder.m_19098_(stack);
        } else if (!player.m_6298_(stack).m_41619_()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19098_(stack);
        }
        return InteractionResultHolder.m_19100_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Elapsed ticks are m_8105_ minus timeLeft. Gilded enderite starts at 26, so releasing
        // after 23 ticks leaves 3 and 26 - 3 = 23 meets the duration, while 22 ticks falls short.
        // loadProjectile is last because it uses up ammunition, which must happen only once the
        // other checks pass.
        if (m_8105_(stack) - timeLeft >= getChargeDuration(stack) && !isCharged(stack) && loadProjectile(entity, stack)) {
            stack.m_41784_().m_128379_("Charged", true);
        }
    }

    // Takes one of the shooter's ammunition, or a copy of it in creative.
    private static boolean loadProjectile(LivingEntity shooter, ItemStack crossbow) {
        ItemStack ammunition = shooter.m_6298_(crossbow);
        // With no ammunition nothing is stored, and m_5551_ leaves the crossbow uncharged.
        if (ammunition.m_41619_()) {
            return false;
        }
        // Only a Player in creative keeps its ammunition; any other shooter loses one.
        boolean creative = shooter instanceof Player player && player.m_150110_().f_35937_;
        ListTag projectiles = new ListTag();
        // Creative stores a copy of the whole stack; otherwise one item is split off, so 5 arrows
        // become 4. Either way a single entry replaces any earlier list, so one release loads one
        // shot.
        projectiles.add((creative ? ammunition.m_41777_() : ammunition.m_41620_(1)).m_41739_(new CompoundTag()));
        crossbow.m_41784_().m_128365_("ChargedProjectiles", projectiles);
        return true;
    }

    // Arrows get the tier's bonus damage; arrows and rockets fly at vanilla's speed plus the tier's multiplier.
    private void shoot(Level level, LivingEntity shooter, InteractionHand hand, ItemStack crossbow) {
        for (ItemStack projectile : getChargedProjectiles(crossbow)) {
            // Any projectile that is not this rocket item goes down the arrow branch.
            boolean firework = projectile.m_150930_(Items.f_42688_);
            // When level.f_46443_ is set, nothing is spawned and no wear is taken, yet the tag is
            // still cleared after the loop.
            if (!level.f_46443_) {
                Projectile shot;
                if (firework) {
                    // The rocket starts at the shooter's position, 0.15 below its eye height.
                    shot = new FireworkRocketEntity(level, projectile, shooter, shooter.m_20185_(), shooter.m_20188_() - 0.15D, shooter.m_20189_(), true);
                } else {
                    // An item that is not an ArrowItem falls back to the f_42412_ item, so the
                    // cast cannot fail.
                    ArrowItem arrowItem = (ArrowItem) (projectile.m_41720_() instanceof ArrowItem ? projectile.m_41720_() : Items.f_42412_);
                    AbstractArrow arrow = arrowItem.m_6394_(level, projectile, shooter);
                    // Adds the tier bonus to the arrow's base damage: 2.0 + 5.5 = 7.5 for gilded
                    // enderite.
                    arrow.m_36781_(arrow.m_36789_() + this.tier.getAttackDamageBonus());
                    shot = arrow;
                }
                Vec3 view = shooter.m_20252_(1.0F);
                // Speed is vanilla's 3.15 for arrows or 1.6 for rockets plus the tier multiplier,
                // so gilded enderite arrows reach 4.15 and enderite rockets 2.6.
                shot.m_6686_(view.f_82479_, view.f_82480_, view.f_82481_, (firework ? 1.6F : 3.15F) + this.tier.getSpeedMultiplier(), 1.0F);
                // Each projectile wears the crossbow separately, by 3 for a rocket and 1 for an
                // arrow.
                crossbow.m_41622_(firework ? 3 : 1, shooter, entity -> entity.m_21190_(hand));
                level.m_7967_(shot);
            }
        }
        // Runs after the loop has read the list, and on both sides, so the next use starts a new
        // draw.
        crossbow.m_41784_().m_128365_("ChargedProjectiles", new ListTag());
        crossbow.m_41784_().m_128379_("Charged", false);
    }

    @Override
    public int m_6473_() {
        // Golden gives 5 in the tests.
        return this.tier.getEnchantmentValue();
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Only the offered item is tested; the stack being repaired plays no part.
        return this.tier.getRepairIngredient().test(repair);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // The three tier lines follow whatever the superclass added, and appear only while
        // CrossbowTooltips is on; they show configured values, such as 9.0 for diamond's damage.
        if (ClientConfig.CrossbowTooltips.get()) {
            tooltip.add(Component.m_237110_("tooltip.morecrossbows.bonus_damage", this.tier.getAttackDamageBonus()));
            tooltip.add(Component.m_237110_("tooltip.morecrossbows.speed_multiplier", this.tier.getSpeedMultiplier()));
            tooltip.add(Component.m_237110_("tooltip.morecrossbows.charge_time", this.tier.getChargeTime()));
        }
    }
}
