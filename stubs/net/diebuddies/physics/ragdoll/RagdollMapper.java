// Stand-in for Physics Mod's RagdollMapper.
package net.diebuddies.physics.ragdoll;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class RagdollMapper {
    public static List<ModelPart> ragdollParts;

    public static void filterCuboidsFromEntities(Entity entity, EntityModel model) {
        ragdollParts = model.parts().stream().filter(part -> part.visible).toList();
    }
}
