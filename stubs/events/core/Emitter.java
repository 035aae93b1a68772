// Stand-in for the outside event library's emitter (no registry serves it).
package events.core;

/** Receives each value emitted to it. */
public interface Emitter<T> {
    void emit(T value);
}
