// Stand-in for the loader's Mixin service: the system class loader, weaving in the mod's mixins.
package stubs;

import java.io.InputStream;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/**
 * Classes the real loader would load before the game starts go through this class loader. Mixin is
 * booted lazily when the first such class is requested, not before any game class is loaded as a
 * mod loader does.
 */
public class MixinHost extends ClassLoader {
    private static final String PARENT_PACKAGES = "(java|jdk|sun|org|com\\.google|net\\.neoforged\\.bus|net\\.jodah)\\..*";
    private static IMixinTransformer transformer;
    private static IConsumer<Phase> gotoPhase;

    public MixinHost(ClassLoader parent) { super(parent); }

    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (findLoadedClass(name) != null || name.matches(PARENT_PACKAGES)) {
            return super.loadClass(name, resolve);
        }
        byte[] bytes = classBytes(name);
        if (transformer == null) {
            start();
        }
        bytes = transformer.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    // boots Mixin on the client side with the mod's config
    private static void start() {
        System.setProperty("mixin.service", Service.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration("physicsemfcompat.mixins.json");
        gotoPhase.accept(Phase.DEFAULT);
        transformer = ((Service) MixinService.getService()).createTransformer();
    }

    private static byte[] classBytes(String name) throws ClassNotFoundException {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider {
        public String getName() { return "MixinHost"; }
        public boolean isValid() { return true; }

        IMixinTransformer createTransformer() {
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { gotoPhase = phaseConsumer; }

        /**
         * This stub returns null for the class provider, and likewise for the transformer
         * provider, class tracker and audit trail, whereas a loader's Mixin service supplies a
         * working class provider.
         */
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }

        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
            return getClassNode(name, runTransformers, 0);
        }

        /**
         * runTransformers is ignored here, so the bytes always come untransformed from the system
         * class path, while a loader's service can hand back the transformed class when the flag
         * is true.
         */
        public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(classBytes(name)).accept(node, flags);
            return node;
        }
    }
}
