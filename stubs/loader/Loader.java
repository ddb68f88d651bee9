// Stand-in for Fabric Loader and Mixin's host service: boot (from main or a JUnit session) applies the mixins of
// fabric.mod.json to net.minecraft classes as they load, ending the run on a failure; main then starts the game.
package loader;

import com.google.gson.*;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.junit.platform.launcher.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, LauncherSessionListener {
    static IConsumer<Phase> phase;
    static final Map<IPropertyKey, Object> properties = new HashMap<>();
    final ClassLoader loader = getClass().getClassLoader();

    record Key(String name) implements IPropertyKey {}

    public static void main(String[] args) throws Exception {
        boot();
        Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    public void launcherSessionOpened(LauncherSession session) { boot(); }

    public static void boot() {
        MixinBootstrap.init();
        Reader mod = new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json"));
        for (JsonElement config : JsonParser.parseReader(mod).getAsJsonObject().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        phase.accept(Phase.DEFAULT);
        IMixinTransformer mixins = ((Loader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                try {
                    // Only classes under net/minecraft go through Mixin here, and the rest pass
                    // unchanged; Fabric runs mixins on any class its Knot loader defines, mods'
                    // classes included.
                    return name.startsWith("net/minecraft/") ? mixins.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
                } catch (Throwable failure) {
                    failure.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    public void wire(Phase initial, IConsumer<Phase> setter) { phase = setter; }
    public String getName() { return "CustomRecipeLoader"; }
    public boolean isValid() { return true; }
    /**
     * Null here; Fabric's Mixin service returns itself as the class provider, so Mixin can find
     * and load classes through it.
     */
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

    /**
     * The transform flag is ignored and the raw class file is read from the class path, whereas
     * Fabric's service asks its launcher for transformed bytes when the flag is set.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, flags);
        }
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
    public <T> T getProperty(IPropertyKey key, T otherwise) { return (T) properties.getOrDefault(key, otherwise); }
    public String getPropertyString(IPropertyKey key, String otherwise) { return getProperty(key, otherwise); }
}
