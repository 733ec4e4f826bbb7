package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Invokes a method on a fixed receiver.
 */
public final class MethodInvoker extends AbstractMethodInvoker implements Caller {

    public final Object receiver;

    public MethodInvoker(Method method, Object receiver) {
        super(method, false, 4);
        this.receiver = receiver;
    }

    /**
     * Checks the arguments and invokes the method on the receiver.
     *
     * @param args the invocation arguments
     * @return the invocation result, if any
     */
    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        checkArguments(args);
        return invokeMethod(receiver, args);
    }
}
