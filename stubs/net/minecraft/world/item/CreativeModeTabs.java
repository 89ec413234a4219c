// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

public class CreativeModeTabs {
    public static final CreativeModeTab f_256797_ = new CreativeModeTab(Items.f_42717_, Items.f_42412_, Items.f_42688_);
    public static final CreativeModeTab f_256968_ = new CreativeModeTab(Items.f_151052_, Items.f_42416_, Items.f_42417_, Items.f_42616_, Items.f_42415_, Items.f_42418_);
}
