// Stand-in for the outside parser runtime's tree listener (no registry serves it); nobody calls
// its members.
package parsing.engine.runtime.core.tree;

/** Listens to a parse tree's walk. */
public interface TreeListener {
}
