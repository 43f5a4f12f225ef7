// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class EntityModel {
    public final List<ModelPart> parts;

    public EntityModel(ModelPart... parts) { this.parts = List.of(parts); }
}
