/*
 * Builds a GL program from two shader sources read as UTF-8 from the app's assets: it compiles and
 * attaches each shader, links the program and makes it current. Vertex positions and uniform
 * values are only stored by the setters. bindAttributesAndUniforms later pushes all of them to GL,
 * so the setters may run in any order before each draw. All GL calls need a current GL context on
 * the calling thread.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * A GL program linked from a vertex and a fragment shader read from the app's assets. Uniform and
 * attribute values are kept until bindAttributesAndUniforms hands them to GL.
 */
public final class GlProgramHelper {
    public final int programId;
    private final Map<String, float[]> matrixUniforms = new HashMap<>();
    private final Map<String, Float> floatUniforms = new HashMap<>();
    private final Map<String, int[]> samplerUniforms = new HashMap<>();
    /**
     * Stays null until setVertexPositions runs, and then no attribute is bound.
     */
    private FloatBuffer vertexPositions;

    public GlProgramHelper(Context context, String vertexShaderAsset, String fragmentShaderAsset) throws IOException {
        // Both assets are read before any GL call, so a missing asset throws IOException before a
        // program is created.
        String vertexSource = readAsset(context, vertexShaderAsset);
        String fragmentSource = readAsset(context, fragmentShaderAsset);
        int program = GLES20.glCreateProgram();
        GlHelper.checkGlError();
        attachShader(program, GLES20.GL_VERTEX_SHADER, vertexSource);
        attachShader(program, GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] != GLES20.GL_TRUE) {
            throw new IllegalStateException("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(program));
        }
        // bindAttributesAndUniforms never calls glUseProgram, so this program must still be
        // current when it runs.
        GLES20.glUseProgram(program);
        this.programId = program;
    }

    private static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }

    private static void attachShader(int program, int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] != GLES20.GL_TRUE) {
            throw new IllegalStateException(GLES20.glGetShaderInfoLog(shader) + ", source: " + source);
        }
        GLES20.glAttachShader(program, shader);
        // A shader deleted after attaching is only flagged, and GL frees it when the program no
        // longer uses it.
        GLES20.glDeleteShader(shader);
        GlHelper.checkGlError();
    }

    /** The positions of the quad's vertices, four floats (x, y, z, w) each, for "aFramePosition". */
    public void setVertexPositions(float[] positions) {
        // GL reads vertex data from a direct buffer in native byte order, at four bytes a float: a
        // quad of 4 vertices with 4 floats each takes 16 floats, or 64 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(positions.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // flip sets the limit to the data written and the position to 0, so GL reads from the
        // first float.
        buffer.put(positions).flip();
        this.vertexPositions = buffer;
    }

    public void setMatrixUniform(String name, float[] matrix) {
        // The clone keeps later changes to the caller's array out of the stored uniform.
        matrixUniforms.put(name, matrix.clone());
    }

    public void setFloatUniform(String name, float value) {
        floatUniforms.put(name, value);
    }

    /** Samples texture texId from texture unit unit through the sampler uniform name. */
    public void setSamplerUniform(int texId, int unit, String name) {
        // Stored as {texId, unit}, and a second call with the same name replaces the first.
        samplerUniforms.put(name, new int[]{texId, unit});
    }

    /** Hands every kept value to GL for the next draw. */
    public void bindAttributesAndUniforms() {
        if (vertexPositions != null) {
            int location = GLES20.glGetAttribLocation(programId, "aFramePosition");
            GLES20.glEnableVertexAttribArray(location);
            // Four components per vertex, and stride 0 means the vertices are packed back to back.
            GLES20.glVertexAttribPointer(location, 4, GLES20.GL_FLOAT, false, 0, vertexPositions);
            GlHelper.checkGlError();
        }
        for (Map.Entry<String, float[]> entry : matrixUniforms.entrySet()) {
            // GLES 2 requires transpose false, so the matrices must already be in column-major
            // order.
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(programId, entry.getKey()), 1, false, entry.getValue(), 0);
        }
        for (Map.Entry<String, Float> entry : floatUniforms.entrySet()) {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(programId, entry.getKey()), entry.getValue());
        }
        for (Map.Entry<String, int[]> entry : samplerUniforms.entrySet()) {
            int[] sampler = entry.getValue();
            // The unit picks the texture slot and is also the sampler value: with unit 1,
            // GL_TEXTURE1 is bound and the uniform receives 1, not the texture id.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + sampler[1]);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sampler[0]);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, entry.getKey()), sampler[1]);
        }
        // Errors from the uniform calls are caught only here, once, after all of them have run.
        GlHelper.checkGlError();
    }
}
