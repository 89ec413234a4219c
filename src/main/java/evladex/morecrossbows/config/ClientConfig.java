package evladex.morecrossbows.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds the client-only options; Forge reads values from CLIENTCONFIG once that spec is registered
 * and loaded.
 */
public class ClientConfig {

    // The ForgeConfigSpec of the client config
    public static final ForgeConfigSpec CLIENTCONFIG;

    // Creates instance of ClientConfig
    public static final ClientConfig CLIENT;

    public static ForgeConfigSpec.BooleanValue CrossbowTooltips;

    // Creates an instance of Builder and get the ForgeConfigSpec
    static {
        // configure runs the constructor with a fresh builder, which fills the static value
        // handles before the spec is built from them.
        final Pair<ClientConfig, ForgeConfigSpec> PAIR = new ForgeConfigSpec.Builder().configure(ClientConfig::new);

        CLIENTCONFIG = PAIR.getRight();
        CLIENT = PAIR.getLeft();
    }

    // Creates a method that will do all the config logic for us
    public ClientConfig(ForgeConfigSpec.Builder builder) {

        // Defaults to true; the key name is what users see in the client config file, so renaming
        // it drops saved settings.
        CrossbowTooltips = builder
                .comment("If, false then the tooltips are disabled. Default is true")
                .define("CrossbowTooltips", true);
    }
}
