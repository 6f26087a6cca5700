// Stands in for the runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
    void dispose();
}
