// Stand-in for Physics Mod's MobPhysicsType.
package net.diebuddies.physics.settings.mobs;

public enum MobPhysicsType {
    BREAK, RAGDOLL, RAGDOLL_BREAK, RAGDOLL_BREAK_BLOOD
}
