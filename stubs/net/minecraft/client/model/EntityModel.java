// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public record EntityModel(List<ModelPart> parts) {}
