package unnamed;

import java.lang.reflect.InvocationTargetException;

/** Calls a reflected member with its arguments. */
public interface Caller {
    Object call(Object[] args) throws IllegalAccessException, InvocationTargetException;
}
