// Stand-in for the game: loads the mod, sets up the client, then blockifies the mobs given.
package stubs;

import alr.physicsemfcompat.PhysicsEMFCompat;

import net.diebuddies.config.ConfigMobs;
import net.diebuddies.physics.PhysicsMod;
import net.diebuddies.physics.ragdoll.RagdollMapper;
import net.diebuddies.physics.settings.mobs.MobPhysicsType;
import net.minecraft.client.model.geom.ModelPart.Cube;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import traben.entity_model_features.EMFManager;
import traben.entity_model_features.models.parts.EMFModelPart;

public class GameClient {
    public static void main(String[] args) {
        var modBus = BusBuilder.builder().build();
        // Only the mod's constructor and the client setup event are run, on a fresh bus with a
        // bare ModContainer, unlike NeoForge, which posts the full sequence of lifecycle events.
        new PhysicsEMFCompat(modBus, new ModContainer());
        modBus.post(new FMLClientSetupEvent());
        var mod = PhysicsMod.getCurrentInstance();
        for (String arg : args) {
            PhysicsMod.blockifyEntity(new Level(), mob(arg));
            System.out.printf("%s: %s model, ragdoll mapping %s, %d vertices, particles %s%n", arg,
                    mod.renderedEMFModel ? "EMF" : "vanilla", RagdollMapper.ragdollParts == null ? "not run" : "ran",
                    mod.vertices, mod.particles);
        }
    }

    // sets the mob's physics type and EMF model
    public static LivingEntity mob(String spec) {
        String[] mob = spec.split(":");
        ConfigMobs.TYPES.put(mob[0], MobPhysicsType.valueOf(mob[1]));
        EMFManager.getInstance().rootPartsPerEntityTypeForVariation.put(mob[0],
                Boolean.parseBoolean(mob[2]) ? new EMFModelPart(0, 24, 2, new Cube(), new Cube()) : null);
        return new LivingEntity(mob[0], Integer.parseUnsignedInt(mob[3], 16));
    }
}
