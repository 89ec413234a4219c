/*
 * Loads the mod once through Example.load, after writing a common config and hooking a log
 * appender. The tests then check what loading produced and drive crossbows with players that draw
 * for a set number of ticks. Registries, tiers and config values are static and shared by every
 * test. Each test's players and shots live in that test's own Level. The values asserted are the
 * tier numbers traced through ModCrossbowItem.
 */
package evladex.morecrossbows;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import evladex.morecrossbows.common.item.ModCrossbowItem;
import evladex.morecrossbows.config.ClientConfig;
import evladex.morecrossbows.core.init.ModItems;
import evladex.morecrossbows.core.util.CrossbowTiers;
import evladex.morecrossbows.core.util.tags.ModItemTags;
import evladex.morecrossbows.example.Example;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.jupiter.api.*;

class MoreCrossbowsTest {
    /**
     * The game directory is the parent of this config folder.
     */
    private static final Path CONFIG = Path.of("target/test-run/config");
    /**
     * Collects root-logger output so the loading message can be asserted.
     */
    private static final StringWriter LOG = new StringWriter();
    /**
     * JUnit makes a new instance for each test, so each test spawns shots into its own Level and
     * indexes them from 0.
     */
    private final Level level = new Level();

    // The host loads the mod once, with a durability, a value in range and one out of range in the common config.
    @BeforeAll
    static void load() throws Exception {
        Files.createDirectories(CONFIG);
        // Deleting the client file lets a test check that loading writes it again.
        Files.deleteIfExists(CONFIG.resolve("morecrossbows-client.toml"));
        // Section and key names must match the config's spec exactly. The file sets copper
        // durability 100, an in-range diamond bonus of 9.0 and an out-of-range copper charge time
        // of 50.
        Files.writeString(CONFIG.resolve("morecrossbows-common.toml"), "Durability.\"DO NOT WORK! Copper Crossbow Durability\" = 100\n"
                + "\"Bonus Damage\".\"Diamond Crossbow Bonus Damage\" = 9.0\n"
                + "\"Charge Time\".\"Copper Crossbow Charge Time (Crossbow Default - Config)\" = 50\n");
        WriterAppender appender = WriterAppender.newBuilder().setName("test").setTarget(LOG).build();
        appender.start();
        ((LoggerContext) LogManager.getContext(false)).getConfiguration().getRootLogger().addAppender(appender, null, null);
        Example.load(CONFIG.getParent());
    }

    private static Item crossbow(String tier) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("morecrossbows", tier + "_crossbow"));
    }

    private static List<Item> items(CreativeModeTab tab) {
        return tab.displayItems.stream().map(ItemStack::m_41720_).toList();
    }

    private static List<String> tooltip(String tier) {
        List<Component> tooltip = new ArrayList<>();
        crossbow(tier).m_7373_(new ItemStack(crossbow(tier)), null, tooltip, () -> false);
        // Each line is reduced to its key and first argument, so a line with no arguments would
        // throw.
        return tooltip.stream().map(line -> line.key() + " " + line.args()[0]).toList();
    }

    private InteractionResult use(Player player) {
        return player.m_21120_(MAIN_HAND).m_41720_().m_7203_(level, player, MAIN_HAND).m_19089_();
    }

    // A player uses the tier's crossbow, with the ammunition in its off hand, and holds it for the ticks.
    private Player hold(String tier, ItemStack ammunition, int ticks, boolean creative) {
        // Each call makes a new player in the test's shared Level.
        Player player = new Player(level);
        player.m_150110_().f_35937_ = creative;
        player.m_21008_(MAIN_HAND, new ItemStack(crossbow(tier)));
        player.m_21008_(OFF_HAND, ammunition);
        // The draw starts, then ticks pass; releasing is left to the caller.
        use(player);
        for (int tick = 0; tick < ticks; tick++) {
            player.m_8119_();
        }
        return player;
    }

    @Test
    void loadingRegistersConfigsItemsAndListeners() {
        assertTrue(LOG.toString().contains("More Crossbows is loaded!"));
        assertTrue(Files.exists(CONFIG.resolve("morecrossbows-client.toml")));
        // A null entity giving 0 shows the pull property was registered by client setup; an
        // unregistered name would throw.
        assertEquals(0.0F, Example.property(new ItemStack(crossbow("copper")), "pull", null));
    }

    // Durability is read at registration, before the configs load: copper's 100 in the file reaches the tier, not the item.
    @Test
    void nineCrossbowsOfTheirTiers() {
        String[] tiers = {"copper", "iron", "golden", "emerald", "diamond", "netherite", "gilded_netherite", "enderite", "gilded_enderite"};
        // The defaults still hold: copper keeps 565 although the file says 100.
        int[] durability = {565, 715, 747, 1333, 2026, 2496, 2555, 3242, 3333};
        for (int i = 0; i < tiers.length; i++) {
            assertEquals(durability[i], assertInstanceOf(ModCrossbowItem.class, crossbow(tiers[i])).m_41462_());
        }
        // The tier reports the file's 100 while the item, built at registration, keeps 565.
        assertEquals(100, CrossbowTiers.COPPER.getDurability());
    }

    @Test
    void combatTabHoldsTheCrossbowsAfterTheVanillaOneAndNoOtherTabChanges() {
        // Expected: the first vanilla item, then the nine crossbows in getEntries order, then the
        // two ammunition items.
        List<Item> combat = new ArrayList<>(List.of(Items.f_42717_));
        ModItems.CROSSBOWS.getEntries().forEach(crossbow -> combat.add(crossbow.get()));
        combat.addAll(List.of(Items.f_42412_, Items.f_42688_));
        assertEquals(combat, items(CreativeModeTabs.f_256797_));
        // The other tab must come back with its vanilla items unchanged and in their order.
        assertEquals(List.of(Items.f_151052_, Items.f_42416_, Items.f_42417_, Items.f_42616_, Items.f_42415_, Items.f_42418_), items(CreativeModeTabs.f_256968_));
    }

    @Test
    void predicatesFollowTheCharge() {
        // Ten ticks of gilded netherite give a pull of 10/23, so its charge duration is 23.
        Player player = hold("gilded_netherite", new ItemStack(Items.f_42412_), 10, false);
        ItemStack stack = player.m_21120_(MAIN_HAND);
        assertEquals(1.0F, Example.property(stack, "pulling", player));
        assertEquals(10.0F / 23.0F, Example.property(stack, "pull", player), 1e-6);
        player = hold("copper", new ItemStack(Items.f_42688_), 25, false);
        player.m_21253_();
        stack = player.m_21120_(MAIN_HAND);
        // Read with a null entity: after release, the stack itself shows charged with a rocket
        // loaded.
        assertEquals(List.of(1.0F, 1.0F), List.of(Example.property(stack, "charged", null), Example.property(stack, "firework", null)));
    }

    // Diamond's bonus damage of 9.0 is in range; copper's charge time of 50 is above 10, so it is 0.
    @Test
    void commonConfigValuesReachTheTiersOutOfRangeOnesTheirDefaults() {
        assertEquals("tooltip.morecrossbows.bonus_damage 9.0", tooltip("diamond").get(0));
        // Charge time 50 is out of range, so it falls back to 0 and the result is 25 + 3 = 28.
        assertEquals(28, crossbow("copper").m_8105_(new ItemStack(crossbow("copper"))));
    }

    @Test
    void chargedCrossbowShootsWhatItHolds() {
        // Twenty-three ticks is exactly gilded enderite's duration, 25 - 2.
        Player player = hold("gilded_enderite", new ItemStack(Items.f_42412_, 5), 23, false);
        player.m_21253_();
        ItemStack stack = player.m_21120_(MAIN_HAND);
        // One of the 5 arrows was used up on loading.
        assertEquals(4, player.m_21120_(OFF_HAND).m_41613_());
        assertEquals(InteractionResult.CONSUME, use(player));
        AbstractArrow arrow = assertInstanceOf(AbstractArrow.class, level.entities.get(0));
        // 7.5 is the base 2.0 plus gilded enderite's 5.5 bonus.
        assertEquals(7.5, arrow.m_36789_());
        // 3.15 + 1.0 = 4.15.
        assertEquals(4.15, arrow.m_20184_().m_82553_(), 1e-5);
        assertEquals(1, stack.m_41773_());
        assertFalse(ModCrossbowItem.isCharged(stack));
        player = hold("enderite", new ItemStack(Items.f_42688_), 25, false);
        player.m_21253_();
        use(player);
        // The rocket is at index 1 because the arrow came first; 1.6 + 1.0 = 2.6.
        assertEquals(2.6, assertInstanceOf(FireworkRocketEntity.class, level.entities.get(1)).m_20184_().m_82553_(), 1e-5);
        assertEquals(3, player.m_21120_(MAIN_HAND).m_41773_());
    }

    // Released a tick early nothing is loaded; with no ammunition the use fails; in creative none is used up.
    @Test
    void chargingNeedsTheFullChargeTimeAndAmmunition() {
        // 22 ticks is one short of the 23 needed.
        Player player = hold("gilded_enderite", new ItemStack(Items.f_42412_, 5), 22, false);
        player.m_21253_();
        assertFalse(ModCrossbowItem.isCharged(player.m_21120_(MAIN_HAND)));
        assertEquals(5, player.m_21120_(OFF_HAND).m_41613_());
        // With an empty off hand the draw inside hold already failed; this second use shows it
        // fails again and nothing is in use.
        player = hold("iron", ItemStack.f_41583_, 0, false);
        assertEquals(InteractionResult.FAIL, use(player));
        assertFalse(player.m_6117_());
        // In creative a copy is loaded and the off hand keeps all 5.
        player = hold("iron", new ItemStack(Items.f_42412_, 5), 25, true);
        player.m_21253_();
        assertTrue(ModCrossbowItem.containsChargedProjectile(player.m_21120_(MAIN_HAND), Items.f_42412_));
        assertEquals(5, player.m_21120_(OFF_HAND).m_41613_());
    }

    @Test
    void enchantabilityAndRepairFollowTheTier() {
        Item golden = crossbow("golden");
        Item enderite = crossbow("enderite");
        // A new item carrying the ENDERITE_INGOT tag plays the ingot from another mod.
        Item enderiteIngot = new Item(new Item.Properties());
        enderiteIngot.tags.add(ModItemTags.ENDERITE_INGOT);
        assertEquals(5, golden.m_6473_());
        assertTrue(golden.m_6832_(new ItemStack(golden), new ItemStack(Items.f_42417_)));
        assertFalse(golden.m_6832_(new ItemStack(golden), new ItemStack(Items.f_42416_)));
        assertTrue(enderite.m_6832_(new ItemStack(enderite), new ItemStack(enderiteIngot)));
        assertFalse(enderite.m_6832_(new ItemStack(enderite), new ItemStack(Items.f_42418_)));
    }

    @Test
    void tooltipsShowTheTierUnlessTurnedOff() {
        // Gilded enderite's tier gives 5.5, 1.0 and 2.
        assertEquals(List.of("tooltip.morecrossbows.bonus_damage 5.5", "tooltip.morecrossbows.speed_multiplier 1.0", "tooltip.morecrossbows.charge_time 2"), tooltip("gilded_enderite"));
        // The setting is shared static state, so the last line restores it for the other tests.
        ClientConfig.CrossbowTooltips.set(false);
        assertTrue(tooltip("gilded_enderite").isEmpty());
        ClientConfig.CrossbowTooltips.set(true);
    }
}
