/*
 * Builds the RuntimeComponent object graph from a Context, which must be assigned before build()
 * is called. The graph is built in layers: a tagged context holder, a paired source bound to it,
 * and a wrapped holder plus a worker source combined into sharedSource. A triple, a node, an
 * assembly and an initializer built from these are then combined into mainSource. Each factory is
 * passed to Cached.of before it is stored as a source.
 */
package app.remote;

import android.content.Context;

import caching.Cached;
import component.RootFactory;
import component.RuntimeComponent;
import composites.TaggedTriple;
import defaults.Defaults;
import factories.ContextBoundFactory;
import holders.TaggedHolder;
import nodes.CompositeNode;
import pairs.PairFactory;
import sources.ValueSource;
import wiring.WorkerAssembly;
import wiring.WorkerFactory;

public final class AppComponentBuilder {
    public Context context;

    public RuntimeComponent build() {
        Context context = this.context;
        if (context != null) {
            RuntimeComponent component = new RuntimeComponent();
            component.rootSource = Cached.of(RootFactory.INSTANCE);
            TaggedHolder contextHolder = new TaggedHolder(context, 9);
            component.contextHolder = contextHolder;
            ContextBoundFactory boundFactory = new ContextBoundFactory(contextHolder);
            component.pairedSource = Cached.of(new PairFactory(contextHolder, boundFactory, 0));
            TaggedHolder holder = component.contextHolder;
            component.wrappedHolder = new TaggedHolder(holder, 10);
            ValueSource workerSource = Cached.of(new WorkerFactory(holder));
            TaggedHolder wrappedHolder = component.wrappedHolder;
            // This one sharedSource instance is reused below as the triple's second element, as
            // three arguments of CompositeNode and as the assembly's shared, store and guard
            // sources.
            ValueSource sharedSource = Cached.of(new PairFactory(wrappedHolder, workerSource, 4));
            component.sharedSource = sharedSource;
            Defaults defaults = new Defaults();
            // baseHolder is the unwrapped contextHolder, not wrappedHolder; the triple and the
            // assembly both receive this one.
            TaggedHolder baseHolder = component.contextHolder;
            TaggedTriple triple = new TaggedTriple(baseHolder, sharedSource, defaults, 27);
            ValueSource rootSource = component.rootSource;
            ValueSource pairedSource = component.pairedSource;
            CompositeNode node = new CompositeNode(rootSource, pairedSource, triple, sharedSource, sharedSource);
            WorkerAssembly assembly = new WorkerAssembly();
            assembly.contextHolder = baseHolder;
            assembly.pairedSource = pairedSource;
            assembly.sharedSource = sharedSource;
            assembly.triple = triple;
            assembly.rootSource = rootSource;
            assembly.storeSource = sharedSource;
            assembly.guardSource = sharedSource;
            InitializerFactory initializerFactory = new InitializerFactory(rootSource, sharedSource, triple, sharedSource, 22);
            component.mainSource = Cached.of(new TaggedTriple(node, assembly, initializerFactory, 24));
            return component;
        }
        // Reached only when context is still null; no component is built in that case.
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
}
