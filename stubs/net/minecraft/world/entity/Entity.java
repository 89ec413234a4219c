// Stand-in for Minecraft's Entity: always at the origin, looking south.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected final Level level;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    public Entity(Level level) {
        this.level = level;
    }

    public double m_20185_() {
        return 0;
    }

    public double m_20188_() {
        // Eye height is zero here; Minecraft adds the entity's eye height.
        return 0;
    }

    public double m_20189_() {
        return 0;
    }

    public Vec3 m_20252_(float partialTicks) {
        return new Vec3(0, 0, 1);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }
}
