/*
 * Drives PhysicsMod.blockifyEntity on mobs built by GameClient.mob, which registers each mob's
 * physics type and optional EMF root part under its type string, then reads the shared PhysicsMod
 * singleton, RagdollMapper.ragdollParts and EMFCompat. blockifyEntity first clears particles,
 * vertices and ragdollParts, so each assertion reflects only the latest call.
 */
package alr.physicsemfcompat;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.diebuddies.physics.PhysicsMod;
import net.diebuddies.physics.ragdoll.RagdollMapper;
import net.diebuddies.physics.settings.mobs.MobPhysicsType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import stubs.GameClient;
import traben.entity_model_features.EMFManager;
import traben.entity_model_features.models.animation.EMFAnimationEntityContext;

class PhysicsEMFCompatTest {
    private final PhysicsMod mod = PhysicsMod.getCurrentInstance();

    private void blockify(String mob) {
        PhysicsMod.blockifyEntity(new Level(), GameClient.mob(mob));
    }

    @Test
    void logsOnClientSetup() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        GameClient.main(new String[0]);
        System.setErr(err);
        assertTrue(log.toString().contains("PhysicsEMFCompat loaded — bridging Physics Mod 3.0.29 with EMF"));
    }

    @Test
    void ragdollTypesForceTheVanillaModelOnlyWhileBlockifying() {
        for (var type : MobPhysicsType.values()) {
            blockify("zombie:" + type + ":true:0");
            // Only BREAK may render the EMF model. The three types named RAGDOLL... must be forced
            // to the vanilla model, and only while blockifying, as the check after the loop shows.
            assertEquals(type == MobPhysicsType.BREAK, mod.renderedEMFModel);
        }
        assertFalse(EMFAnimationEntityContext.isEntityForcedToVanillaModel());
    }

    @Test
    void detectsEMFModelsByTypeStringAndFailsToFalse() {
        blockify("zombie:BREAK:true:0");
        assertTrue(EMFCompat.isEMFModel());
        EMFCompat.prepare(null);
        assertFalse(EMFCompat.isEMFModel());
    }

    @Test
    void skipsRagdollMappingOnlyWhileBlockifyingAnEMFModel() {
        var zombie = GameClient.mob("zombie:RAGDOLL:true:0");
        PhysicsMod.blockifyEntity(new Level(), zombie);
        // The type name starts with RAGDOLL, so blockifyEntity reaches the mapper, yet the list
        // must stay null while an EMF model is blockified.
        assertNull(RagdollMapper.ragdollParts);
        RagdollMapper.filterCuboidsFromEntities(zombie, zombie.model);
        assertNotNull(RagdollMapper.ragdollParts);
        blockify("zombie:RAGDOLL:false:0");
        // ragdollParts is reset at the start of each call, so a non-null list means mapping ran
        // for the mob without an EMF model.
        assertNotNull(RagdollMapper.ragdollParts);
    }

    @Test
    void breaksVisibleEMFPartsIntoColouredParticlesAtTheirPivot() {
        blockify("creeper:BREAK:true:ff33cc66");
        assertEquals(0, mod.vertices);
        // ff33cc66 gives red 0x33=51, green 0xcc=204 and blue 0x66=102, which are 0.2, 0.8 and 0.4
        // of 255. The place is the EMF root's pivot (0, 24, 2), and index 1 is the second of its
        // two cubes.
        assertEquals("Particle[place=Pose[x=0.0, y=24.0, z=2.0], red=0.2, green=0.8, blue=0.4]",
                mod.particles.get(1).toString());
        assertEquals("Pose[x=0.0, y=0.0, z=0.0]", mod.localPivotMatrix.last().toString());
    }

    @Test
    void invisiblePartsAndCallsOutsideBlockifyCompileAsUsual() {
        var creeper = GameClient.mob("creeper:BREAK:true:0");
        var part = EMFManager.getInstance().rootPartsPerEntityTypeForVariation.get("creeper");
        part.visible = false;
        PhysicsMod.blockifyEntity(new Level(), creeper);
        part.visible = true;
        part.renderLikeVanilla(mod.localPivotMatrix, () -> mod.vertices++, 0, 0, 0);
        // Two vertices come from the invisible part compiling during blockify, and two from the
        // direct call, one per cube.
        assertEquals(4, mod.vertices);
        assertTrue(mod.particles.isEmpty());
    }
}
