/*
 * Gives every crossbow in ModItems.CROSSBOWS the item-model properties that its model overrides
 * switch on, computed from the stack and the entity holding it. Client setup calls clientsetup,
 * which queues one task that walks the registry entries and registers "pulling", "charged" and
 * "firework" for each. The task also registers a "pull" property for each named crossbow, whose
 * progress uses that crossbow's charge time from CommonConfig. The property functions run each
 * time a model is chosen, so config values are read at that point and not stored.
 */
package evladex.morecrossbows.core.client.event;

import evladex.morecrossbows.common.item.ModCrossbowItem;
import evladex.morecrossbows.config.CommonConfig;
import evladex.morecrossbows.core.init.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribes on the mod event bus and only on the client distribution, so ItemProperties and other
 * client-only classes are not touched on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "morecrossbows", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void clientsetup(FMLClientSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, because
        // the registrations write into a shared static map.
        event.enqueueWork(() -> {
            // item.get() resolves each registry entry; item registration has finished before
            // client setup, so get() returns the registered item here.
            ModItems.CROSSBOWS.getEntries().forEach(item -> {
                ItemProperties.register(item.get(), new ResourceLocation("pulling"), (stack, level, entity, seed) -> {
                    // Returns 1 only while entity.m_6117_() holds, entity.m_21211_() is this very
                    // instance, and the crossbow is not loaded. The == compares references, so an
                    // equal copy of the stack does not count, and a loaded crossbow drops the
                    // pulling state even while still in use.
                    return entity != null && entity.m_6117_() && entity.m_21211_() == stack && !ModCrossbowItem.isCharged(stack) ? 1.0F : 0.0F;
                });
                ItemProperties.register(item.get(), new ResourceLocation("charged"), (stack, level, entity, seed) -> {
                    // Depends only on the stack, so it works without an entity too, for example in
                    // an inventory slot.
                    return ModCrossbowItem.isCharged(stack) ? 1.0F : 0.0F;
                });
                ItemProperties.register(item.get(), new ResourceLocation("firework"), (stack, level, entity, seed) -> {
                    // Both checks are needed: the value is 1 only when the crossbow is loaded and
                    // one of its charged projectiles is Items.f_42688_, which lets the model pick
                    // a separate loaded look.
                    return ModCrossbowItem.isCharged(stack) && ModCrossbowItem.containsChargedProjectile(stack, Items.f_42688_) ? 1.0F : 0.0F;
                });

                // Pull progress, with the charge duration reduced by each crossbow's configured charge time
                ItemProperties.register(ModItems.COPPER_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
                    // With no holding entity the pull shows no progress, and m_21212_ is never
                    // called on null.
                    if (entity == null) {
                        return 0.0F;
                    } else {
                        // The float cast forces fractional division; integer division would stay
                        // 0 until the pull completed. Example: a difference of 10, m_40939_ of 25
                        // and a charge time of 5 give 10 / (25 - 5) = 0.5. A charged stack always
                        // reports 0.
                        return ModCrossbowItem.isCharged(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / (ModCrossbowItem.m_40939_(stack) - CommonConfig.CopperCrossbowChargeTime.get());
                    }
                });
                ItemProperties.register(ModItems.IRON_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
                    if (entity == null) {
                        return 0.0F;
                    } else {
                        // Same formula as the copper crossbow, with the iron charge time. A larger
                        // configured time shrinks the divisor, so the value reaches 1 sooner. If
                        // the time equals m_40939_, the divisor is zero and, because the numerator
                        // is a float, the result is infinity or NaN rather than an exception.
                        return ModCrossbowItem.isCharged(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / (ModCrossbowItem.m_40939_(stack) - CommonConfig.IronCrossbowChargeTime.get());
                    }
                });
                ItemProperties.register(ModItems.GOLDEN_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
                    if (entity == null) {
                        return 0.0F;
                    } else {
                        return ModCrossbowItem.isCharged(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / (ModCrossbowItem.m_40939_(stack) - CommonConfig.GoldenCrossbowChargeTime.get());
                    }
                });
                ItemProperties.register(ModItems.EMERALD_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
                    if (entity == null) {
                        return 0.0F;
                    } else {
                        return ModCrossbowItem.isCharged(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / (ModCrossbowItem.m_40939_(stack) - CommonConfig.EmeraldCrossbowChargeTime.get());
                    }
                });
                ItemProperties.register(ModItems.DIAMOND_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
                    if (entity == null) {
                        return 0.0F;
                    } else {
                        return ModCrossbowItem.isCharged(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / (ModCrossbowItem.m_40939_(stack) - CommonConfig.DiamondCrossbowChargeTime.get());
                    }
                });
                ItemProperties.register(ModItems.NETHERITE_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
                    if (entity == null) {
                        return 0.0F;
                    } else {
                        return ModCrossbowItem.isCharged(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / (ModCrossbowItem.m_40939_(stack) - CommonConfig.NetheriteCrossbowChargeTime.get());
                    }
                });
                ItemProperties.register(ModItems.GILDED_NETHERITE_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
                    if (entity == null) {
                        return 0.0F;
                    } else {
                        return ModCrossbowItem.isCharged(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / (ModCrossbowItem.m_40939_(stack) - CommonConfig.GildedNetheriteCrossbowChargeTime.get());
                    }
                });
                ItemProperties.register(ModItems.ENDERITE_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
                    if (entity == null) {
                        return 0.0F;
                    } else {
                        return ModCrossbowItem.isCharged(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / (ModCrossbowItem.m_40939_(stack) - CommonConfig.EnderiteCrossbowChargeTime.get());
                    }
                });
                ItemProperties.register(ModItems.GILDED_ENDERITE_CROSSBOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
                    if (entity == null) {
                        return 0.0F;
                    } else {
                        // Gilded enderite reads its own config entry, so it can charge at a
                        // different speed from plain enderite.
                        return ModCrossbowItem.isCharged(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / (ModCrossbowItem.m_40939_(stack) - CommonConfig.GildedEnderiteCrossbowChargeTime.get());
                    }
                });
            });
        });
    }
}
