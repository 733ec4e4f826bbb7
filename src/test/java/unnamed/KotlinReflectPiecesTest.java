/*
 * Tests small pieces of a Kotlin reflection runtime against this class's own members and
 * hand-built types. They cover field signatures, calling a Java method bound to a receiver,
 * supertypes of captured projection types, capturing a type's arguments, and building a package
 * view's scope from its fragments. The public count field and the greet and touch methods exist to
 * be found by reflection and called on this instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.LazyKt;
import org.junit.Test;

public class KotlinReflectPiecesTest {
    /**
     * Found by name through getField and raised by touch, so its value shows that a bound call
     * really ran.
     */
    public int count;

    public String greet(String name) {
        return "hello " + name;
    }

    public void touch() {
        count++;
    }

    /** A class type constructor with no parameters and fixed built-ins. */
    static final class ClassConstructor implements TypeConstructor {
        /**
         * Returned by getBuiltIns. It is the only route from these types to the Any type that the
         * in-projection check below expects.
         */
        final BuiltIns builtIns;

        ClassConstructor(BuiltIns builtIns) {
            this.builtIns = builtIns;
        }

        public ClassifierInfo getDeclarationDescriptor() {
            return null;
        }

        public Collection getSupertypes() {
            return Collections.emptyList();
        }

        public boolean isDenotable() {
            return true;
        }

        public BuiltIns getBuiltIns() {
            return builtIns;
        }

        public List getParameters() {
            return Collections.emptyList();
        }
    }

    @Test
    public void fieldSignatureIsItsGetterAndDescriptor() throws Exception {
        // A property named count of type int maps to the getter getCount with the JVM descriptor
        // ()I.
        assertEquals("getCount()I", new FieldDescriptor(getClass().getField("count")).asString());
    }

    @Test
    public void boundMethodIsCalledOnItsReceiverWithTheRightNumberOfArguments() throws Exception {
        MethodInvoker greet = new MethodInvoker(getClass().getMethod("greet", String.class), this);
        assertEquals("hello tv", greet.call(new Object[] {"tv"}));
        try {
            // A receiver-bound call needs exactly the method's own parameters, so zero arguments
            // for a one-parameter method throws IllegalArgumentException.
            greet.call(new Object[0]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        Method touch = getClass().getMethod("touch");
        // A void method yields Unit.INSTANCE rather than null, and the call runs on this instance,
        // which raises count to 1.
        assertSame(kotlin.Unit.INSTANCE, new MethodInvoker(touch, this).call(new Object[0]));
        assertEquals(1, count);
    }

    @Test
    public void capturedConstructorsSupertypeIsTheOutProjectedTypeElseNullableAny() {
        // A one-slot array lets the builtIns lambda return the Any type, which is itself built
        // with those same built-ins on the next line.
        SimpleType[] anyType = new SimpleType[1];
        BuiltIns builtIns = () -> anyType[0];
        anyType[0] = new SimpleType(new ClassConstructor(builtIns), Collections.emptyList(), true);
        SimpleType string = new SimpleType(new ClassConstructor(builtIns), Collections.emptyList(), false);

        CapturedProjectionConstructor out = new CapturedProjectionConstructor(new SimpleProjection(Variance.OUT_VARIANCE, string));
        // An out projection's type is the captured type's only supertype.
        assertEquals(List.of(string), List.copyOf(out.getSupertypes()));
        CapturedProjectionConstructor in = new CapturedProjectionConstructor(new SimpleProjection(Variance.IN_VARIANCE, string));
        // An in projection gives no upper bound of its own, so the supertype falls back to the
        // built-ins' Any type.
        assertEquals(List.of(anyType[0]), List.copyOf(in.getSupertypes()));

        // Capturing List<out String> replaces the projected argument by a captured type of it.
        SimpleType list = new SimpleType(new ClassConstructor(builtIns), List.of(new SimpleProjection(Variance.OUT_VARIANCE, string)), false);
        SimpleType captured = TypeContextDefaults.captureFromArguments(list);
        CapturedType argument = (CapturedType) ((TypeArgument) captured.getArguments().get(0)).getType();
        assertSame(string, ((CapturedProjectionConstructor) argument.getConstructor()).getProjection().getType());
        // A type with no arguments has nothing to capture, so null is returned.
        assertEquals(null, TypeContextDefaults.captureFromArguments(string));
    }

    @Test
    public void packageViewScopeChainsItsFragmentsScopesOrIsEmpty() {
        DeclarationScope first = new DeclarationScope() { };
        DeclarationScope second = new DeclarationScope() { };
        // Only the package app has fragments, two of them, and any other name gets none.
        FragmentProvider provider = (packageName, fragments) -> {
            if (packageName.equals("app")) {
                fragments.add(fragment(first));
                fragments.add(fragment(second));
            }
        };
        ModuleContext module = new ModuleContext("<main>", LazyKt.lazy(() -> provider));

        ChainedScopes scope = (ChainedScopes) new PackageScopeProvider(new LazyPackageView(module, "app"), 2).invoke();
        // The chain holds each fragment's member scope in the order the provider gave them, with a
        // subpackage scope last.
        assertEquals(3, scope.scopes.size());
        assertSame(first, scope.scopes.get(0));
        assertSame(second, scope.scopes.get(1));
        assertTrue(scope.scopes.get(2) instanceof SubpackageScope);
        assertEquals("package view scope for app in <main>", scope.toString());

        // A package with no fragments gets the shared empty scope instead of a chain.
        assertSame(EmptyScope.instance, new PackageScopeProvider(new LazyPackageView(module, "none"), 2).invoke());

        // A module without its fragment provider is not valid yet.
        try {
            new PackageScopeProvider(new LazyPackageView(new ModuleContext("<broken>", null), "app"), 0).invoke();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Wraps a scope as a package fragment. Only its member scope is read here, and its module is
     * left null.
     */
    private static PackageFragment fragment(DeclarationScope scope) {
        return new PackageFragment() {
            @Override
            public DeclarationScope getMemberScope() {
                return scope;
            }

            @Override
            public ModuleContext getModule() {
                return null;
            }
        };
    }
}
