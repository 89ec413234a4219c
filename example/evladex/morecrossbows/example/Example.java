/*
 * Acts as a small client host for the mod. load reads the mod id from META-INF/mods.toml and scans
 * every class file under the same class-path root. It then constructs the matching @Mod class and
 * registers the mod's client mod-bus subscribers. After that it fires registration, loads the
 * client and then the common config, runs client setup, and lets listeners fill two creative tabs.
 * Because of this order, items are built before any config value is read. main prints the combat
 * tab and, given three arguments, draws, releases and fires a crossbow, then prints properties,
 * shots, wear, tooltip, enchantability and repair items.
 */
package evladex.morecrossbows.example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;

import evladex.morecrossbows.MoreCrossbows;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Plays the host's part on the client, as Minecraft and Forge do: loads the mod, prints the combat
 * tab, then has a player use the crossbow named on the command line.
 */
public class Example {

    // Loads the mod named in META-INF/mods.toml in Forge's order, with its config files in gameDir/config.
    public static void load(Path gameDir) throws Exception {
        Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);
        URL modsToml = Example.class.getResource("/META-INF/mods.toml");
        // Only the first [[mods]] entry's modId is used, so a toml that lists several mods loads
        // just the first.
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        // Two levels above META-INF/mods.toml is the root that holds it. This works only when that
        // root is a directory, because Path.of needs a file system for the URI's scheme.
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                // Turns a relative path into a binary class name, for example
                // evladex/morecrossbows/MoreCrossbows.class becomes
                // evladex.morecrossbows.MoreCrossbows; nested classes keep their $.
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                // Passing false keeps static initializers from running during the scan, so no mod
                // class initializes before the bus and the loading context are ready.
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Example.class.getClassLoader()));
            }
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().activeNamespace = modId;
        for (Class<?> modClass : classes) {
            // Only a class whose @Mod value equals modId is constructed, and it needs a public
            // no-argument constructor, or getConstructor throws.
            if (modClass.isAnnotationPresent(Mod.class) && modClass.getAnnotation(Mod.class).value().equals(modId)) {
                modClass.getConstructor().newInstance();
            }
        }
        for (Class<?> subscriber : classes) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber must name modId itself, be on the MOD bus and list CLIENT among its
            // sides; any other is skipped.
            if (annotation != null && annotation.modid().equals(modId) && annotation.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                modBus.register(subscriber);
            }
        }
        // Posted after every listener is on the bus, so registration runs before the configs load,
        // which is why items keep the tiers' default durability.
        modBus.post(new RegisterEvent());
        // Client config before common, both in gameDir/config; the test expects a missing client
        // file to be created here.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, gameDir.resolve("config"));
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, gameDir.resolve("config"));
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        // Work that listeners queue on the setup event runs only after the post returns, in queue
        // order, on this thread.
        setup.work.forEach(Runnable::run);

        // Each tab is built from its vanilla items.
        for (CreativeModeTab tab : List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256968_)) {
            // Existing stacks move into an ordered map so the event's listeners can insert entries
            // among them; the map's order is then copied back.
            MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>(ItemStack::m_41720_);
            tab.displayItems.forEach(stack -> entries.put(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS));
            // Cleared before posting so the refill below does not list the vanilla items twice.
            tab.displayItems.clear();
            modBus.post(new CreativeModeTabEvent.BuildContents(tab, entries));
            entries.forEach(entry -> tab.displayItems.add(entry.getKey()));
        }
    }

    // Arguments: a crossbow's registry name, its ammunition (arrow, firework_rocket or none), the ticks to hold it.
    public static void main(String[] args) throws Exception {
        // The game directory is run, relative to the working directory, so configs are read from
        // run/config.
        load(Path.of("run"));
        System.out.println("Combat tab:");
        CreativeModeTabs.f_256797_.displayItems.forEach(stack -> System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
        if (args.length < 3) {
            return;
        }

        // args[0] is the path only, such as iron_crossbow, looked up under this mod's namespace.
        Item crossbow = ForgeRegistries.ITEMS.getValue(new ResourceLocation(MoreCrossbows.MODID, args[0]));
        Level level = new Level();
        Player player = new Player(level);
        ItemStack stack = new ItemStack(crossbow);
        player.m_21008_(MAIN_HAND, stack);
        if (!args[1].equals("none")) {
            // The one-argument ResourceLocation puts the ammunition name in the minecraft
            // namespace, and 64 of it go in the off hand.
            player.m_21008_(OFF_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[1])), 64));
        }
        System.out.println("use: " + crossbow.m_7203_(level, player, MAIN_HAND).m_19089_());
        // The use check comes first, so when no draw started the loop ends at once and args[2] is
        // never parsed.
        for (int tick = 1; player.m_6117_() && tick <= Integer.parseInt(args[2]); tick++) {
            player.m_8119_();
            // Property values are clamped to 0 through 1 by m_141951_.
            System.out.printf("tick %d: pulling %.0f, pull %.4f%n", tick, property(stack, "pulling", player), property(stack, "pull", player));
        }
        // Releasing is what may load the crossbow; charged and firework are read only afterwards.
        player.m_21253_();
        System.out.printf("released: charged %.0f, firework %.0f%n", property(stack, "charged", player), property(stack, "firework", player));
        // This second use fires if the release loaded the crossbow, otherwise it starts a new
        // draw.
        System.out.println("use: " + crossbow.m_7203_(level, player, MAIN_HAND).m_19089_());
        for (Entity shot : level.entities) {
            // Only arrows report damage; a rocket prints its speed alone.
            String damage = shot instanceof AbstractArrow arrow ? ", damage " + arrow.m_36789_() : "";
            System.out.printf("shot: %s%s, speed %.2f%n", shot.getClass().getSimpleName(), damage, shot.m_20184_().m_82553_());
        }
        // After firing, the wear is 1 for an arrow or 3 for a rocket.
        System.out.println("wear: " + stack.m_41773_());

        List<Component> tooltip = new ArrayList<>();
        crossbow.m_7373_(stack, level, tooltip, () -> false);
        tooltip.forEach(line -> System.out.println("tooltip: " + line.key() + " " + Arrays.toString(line.args())));
        System.out.println("enchantability: " + crossbow.m_6473_());
        // Every registered item is tried as a repair material, and the registry names of those
        // accepted are printed.
        System.out.println("repaired by: " + ForgeRegistries.ITEMS.getValues().stream().filter(item -> crossbow.m_6832_(stack, new ItemStack(item))).map(ForgeRegistries.ITEMS::getKey).toList());
    }

    /**
     * The one-argument ResourceLocation looks the property up in the minecraft namespace with a
     * null level and seed 0. A name that was never registered gives null here, and the call then
     * throws NullPointerException.
     */
    public static float property(ItemStack stack, String name, LivingEntity entity) {
        return ItemProperties.m_117829_(stack.m_41720_(), new ResourceLocation(name)).m_141951_(stack, null, entity, 0);
    }
}
