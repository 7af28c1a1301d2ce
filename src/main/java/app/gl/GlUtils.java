/*
 * Static shader helpers: loadShader compiles GLSL source into a shader handle, and checkGlError
 * turns a pending GL error into an exception labelled with the operation name. The instance fields
 * hold shader, program, attribute and texture handles.
 */
package app.gl;

import android.opengl.GLES20;

public final class GlUtils {

  public int vertexShaderHandle;
  public int fragmentShaderHandle;
  public int programHandle;

  public int positionHandle;
  public int texCoordHandle;
  public int textureHandle;

  /**
   * Returns the compiled shader handle; if compilation fails, it deletes the shader and returns 0,
   * so callers must test for 0.
   */
  public static int loadShader(int type, String shaderCode) {
    int shaderHandle = GLES20.glCreateShader(type);
    checkGlError("glCreateShader type=" + type);

    GLES20.glShaderSource(shaderHandle, shaderCode);
    GLES20.glCompileShader(shaderHandle);
    int[] compiled = new int[1];
    GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compiled, 0);
    if (compiled[0] == 0) {
      GLES20.glGetShaderInfoLog(shaderHandle);
      GLES20.glDeleteShader(shaderHandle);
      shaderHandle = 0;
    }

    return shaderHandle;
  }

  /**
   * Reads one error from glGetError and throws with the op label in front of the numeric code.
   */
  public static void checkGlError(String op) {
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      String msg = op + ": glError " + error;
      throw new RuntimeException(msg);
    }
  }

}
