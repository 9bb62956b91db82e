/*
 * Read-only accessors describing a viewport's placement, scale limits and rotation.
 */
package unnamed;

public interface ViewportMetrics {
    long offset();
    
    long size();
    
    float scale();
    
    long translation();
    
    float minScale();
    
    float maxScale();
    
    float rotation();
}
