/*
 * Wraps one reflected Method: checkArguments validates the arguments of a call, and invokeMethod
 * then runs it through Method.invoke. When an instance is required, it counts as one extra
 * argument on top of the declared parameters.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import kotlin.Unit;

/** Calls a reflected method after checking the number of arguments. */
public abstract class AbstractMethodInvoker {
    public final Method member;
    public final boolean requiresInstance;
    public final Type[] parameterTypes;

    /**
     * Bits of defaultsMask say which of the later arguments take their defaults: 2 for
     * requiresInstance (the method is not static), 4 for parameterTypes (the method's own).
     */
    public AbstractMethodInvoker(Method method, boolean requiresInstance, int defaultsMask) {
        this.member = method;
        // For example, with mask 2 a static method gives false whatever flag is passed; without
        // bit 2 the flag is used as given.
        this.requiresInstance = (defaultsMask & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : requiresInstance;
        // Generic types keep parameters such as List<String> whole, and only their count is used
        // here.
        this.parameterTypes = method.getGenericParameterTypes();
    }

    public final void checkArguments(Object[] args) {
        // For example, an instance method with two parameters expects three arguments: the
        // receiver and two values.
        int expected = parameterTypes.length + (requiresInstance ? 1 : 0);
        if (args.length != expected) {
            throw new IllegalArgumentException("Callable expects " + expected + " arguments, but " + args.length + " were provided.");
        }
    }

    /** A void method returns Unit. */
    public final Object invokeMethod(Object receiver, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object result = member.invoke(receiver, args);
        // For a void method getReturnType is Void.TYPE, and its null result becomes Unit, so
        // callers always get an object.
        return member.getReturnType() == Void.TYPE ? Unit.INSTANCE : result;
    }
}
