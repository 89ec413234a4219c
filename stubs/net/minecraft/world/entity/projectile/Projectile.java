// Stand-in for Minecraft's Projectile: no random spread.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    public Projectile(Level level) {
        super(level);
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        // Ignores inaccuracy; Minecraft adds random spread.
        double scale = velocity / Math.sqrt(x * x + y * y + z * z);
        m_20256_(new Vec3(x * scale, y * scale, z * scale));
    }
}
