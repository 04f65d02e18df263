package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the phone's GL driver (EGL), which Robolectric cannot load: getEGL() answers as a
 * device with one RGB888 config with a 16-bit depth buffer. No surface is ever made, so nothing is
 * drawn. On a phone the system's own class is used.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(), new Class[]{EGL10.class}, (proxy, method, args) -> {
        switch (method.getName()) {
            case "eglChooseConfig":
                if (args[2] != null) ((EGLConfig[]) args[2])[0] = new EGLConfig() {
                };
                ((int[]) args[4])[0] = 1;
                return true;
            case "eglGetConfigAttrib":
                int attribute = (Integer) args[2];
                ((int[]) args[3])[0] = attribute == EGL10.EGL_RED_SIZE || attribute == EGL10.EGL_GREEN_SIZE || attribute == EGL10.EGL_BLUE_SIZE ? 8
                        : attribute == EGL10.EGL_DEPTH_SIZE ? 16 : 0;
                return true;
            case "eglInitialize":
                if (args[1] != null) {
                    ((int[]) args[1])[0] = 1;
                    ((int[]) args[1])[1] = 4;
                }
                return true;
            case "eglGetError":
                return EGL10.EGL_SUCCESS;
            default:
                return method.getReturnType() == boolean.class ? true : null;
        }
    });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
