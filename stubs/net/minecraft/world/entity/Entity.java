// Stand-in for Minecraft's Entity, with the type string that EMF's mixin adds.
package net.minecraft.world.entity;

import traben.entity_model_features.utils.EMFEntity;

public class Entity implements EMFEntity {
    private final String type;

    public Entity(String type) { this.type = type; }
    public String emf$getTypeString() { return type; }
}
