// Stand-in for EMF's EMFManager.
package traben.entity_model_features;

import java.util.HashMap;
import java.util.Map;

import traben.entity_model_features.models.parts.EMFModelPart;

public class EMFManager {
    private static final EMFManager INSTANCE = new EMFManager();

    public final Map<String, EMFModelPart> rootPartsPerEntityTypeForVariation = new HashMap<>();

    public static EMFManager getInstance() { return INSTANCE; }
}
