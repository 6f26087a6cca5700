// Stands in for the runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public interface MWCtfSource {
    InputStream open(String file) throws IOException;
}
