/*
 * Exposes ModelPart's non-public cube list so the EMF part hook can hand each cube to Physics
 * Mod's particle builder.
 */
package alr.physicsemfcompat.mixin.accessor;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ModelPart.class)
public interface IModelPartAccessor {
    @Accessor("cubes")
    List<ModelPart.Cube> physicsemfcompat$getCubes();
}
