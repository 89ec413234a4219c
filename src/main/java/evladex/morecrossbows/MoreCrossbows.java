package evladex.morecrossbows;

import evladex.morecrossbows.config.ClientConfig;
import evladex.morecrossbows.config.CommonConfig;
import evladex.morecrossbows.core.init.ModItems;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Forge looks up this class by the id in the annotation, so MODID must match the mod id declared
 * in the mod metadata, or the mod fails to load.
 */
@Mod(MoreCrossbows.MODID)
    public class MoreCrossbows {

        //Creates a Logger
        private static final Logger LOGGER = LogManager.getLogger();

        //Create instance of MoreCrossbows
        public MoreCrossbows() {

            //Register configs
            ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.CLIENTCONFIG);
            // Configs are registered in the constructor so Forge can load the files before any
            // setup event reads them; the client spec lands in the client config file, the common
            // one in the common file.
            ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.COMMONCONFIG);

            //Register the ModEventBus
            IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

            //Register item registers
            ModItems.CROSSBOWS.register(modEventBus);

            //Register the setup method for modloading
            modEventBus.addListener(this::clientsetup);
            // The listener is bound to the FMLClientSetupEvent type, so clientsetup only runs on
            // the physical client, never on a dedicated server.
            modEventBus.addListener(this::addCreative);
        }

        //MOD ID CONSTANT
        public static final String MODID = "morecrossbows";

        //Creates a clientsetup method
        private void clientsetup(final FMLClientSetupEvent event) {
            //Send me some information pls
            LOGGER.info("More Crossbows is loaded!");
        }

        /**
         * Runs once for every creative tab being built, so the tab check below keeps the entries
         * out of all other tabs.
         */
        private void addCreative(final CreativeModeTabEvent.BuildContents event) {

            //Check that the current tab is the tab you are adding items to.
            if(event.getTab() == CreativeModeTabs.f_256797_) {
                //Adds item to the given tab in the given position relative to another item.

                event.getEntries().putAfter(new ItemStack(Items.f_42717_), new ItemStack(ModItems.COPPER_CROSSBOW.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                // Each putAfter anchors on the stack added by the line above, so these lines must
                // keep this order; moving one ahead of its anchor leaves nothing to insert after.
                event.getEntries().putAfter(new ItemStack(ModItems.COPPER_CROSSBOW.get()), new ItemStack(ModItems.IRON_CROSSBOW.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(ModItems.IRON_CROSSBOW.get()), new ItemStack(ModItems.GOLDEN_CROSSBOW.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(ModItems.GOLDEN_CROSSBOW.get()), new ItemStack(ModItems.EMERALD_CROSSBOW.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(ModItems.EMERALD_CROSSBOW.get()), new ItemStack(ModItems.DIAMOND_CROSSBOW.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(ModItems.DIAMOND_CROSSBOW.get()), new ItemStack(ModItems.NETHERITE_CROSSBOW.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(ModItems.NETHERITE_CROSSBOW.get()), new ItemStack(ModItems.GILDED_NETHERITE_CROSSBOW.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(ModItems.GILDED_NETHERITE_CROSSBOW.get()), new ItemStack(ModItems.ENDERITE_CROSSBOW.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                // The chain ends here, giving the vanilla crossbow followed by copper through
                // gilded enderite, both in the tab and in the search tab.
                event.getEntries().putAfter(new ItemStack(ModItems.ENDERITE_CROSSBOW.get()), new ItemStack(ModItems.GILDED_ENDERITE_CROSSBOW.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        }
    }
