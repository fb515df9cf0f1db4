// Stand-in for the runtime library's JavaObject: calls methods and reads fields by reflection.
// A small working replacement written from main.java's calls; not the original library.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Calls the public method of that name and number of arguments; boxed values fill primitive parameters. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		// Argument types go unchecked here, unlike the library's JavaObject.
		for (Method m : getObject().getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == a.length)
				return m.invoke(getObject(), a);
		throw new NoSuchMethodException(name);
	}

	public Object GetField(String name) throws Exception {
		return getObject().getClass().getField(name).get(getObject());
	}
}
