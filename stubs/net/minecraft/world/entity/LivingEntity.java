// Stand-in for Minecraft's LivingEntity, with a vanilla model and a tint.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;

public class LivingEntity extends Entity {
    public final EntityModel model = new EntityModel(List.of(new ModelPart(0, 12, 0, new ModelPart.Cube())));
    public final int color;

    public LivingEntity(String type, int color) {
        super(type);
        this.color = color;
    }
}
