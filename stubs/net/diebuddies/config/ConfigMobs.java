// Stand-in for Physics Mod's ConfigMobs.
package net.diebuddies.config;

import java.util.HashMap;
import java.util.Map;

import net.diebuddies.physics.settings.mobs.MobPhysicsType;
import net.minecraft.world.entity.Entity;

public class ConfigMobs {
    public static final Map<String, MobPhysicsType> TYPES = new HashMap<>();

    public static MobSetting getMobSetting(Entity entity) {
        return new MobSetting(TYPES.get(entity.emf$getTypeString()));
    }

    public record MobSetting(MobPhysicsType type) {
        public MobPhysicsType getType() { return type; }
    }
}
