/*
 * Stand-in for the GPU's GL10, for the launcher and the tests: a GL10 that hands out texture
 * names, draws nothing and keeps the calls of the frame in hand (glClear starts a frame).
 */
package gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GL10StandIn implements InvocationHandler {
	public final List<String> frameCalls = new ArrayList<String>();
	int nextTexture = 1;

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);

	@Override
	public Object invoke(Object proxy, Method m, Object[] args) {
		if (m.getName().equals("glClear"))
			frameCalls.clear();
		frameCalls.add(m.getName() + (args == null ? "" : Arrays.toString(args)));
		if (m.getName().equals("glGenTextures")) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				names[(Integer) args[2] + i] = nextTexture++;
		}
		return m.getReturnType() == int.class ? 0 : null;
	}
}
