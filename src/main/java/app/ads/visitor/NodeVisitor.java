/*
 * Declares a listener type with 166 abstract methods, 83 visitLeft and 83 visitRight overloads, on
 * top of ANTLR's visitTerminal, visitErrorNode, enterEveryRule and exitEveryRule. None has a
 * default body, so an implementer writes all 170 and the interface cannot be a lambda target. Java
 * picks the overload at compile time from the argument's declared type, so a call site must hold
 * the node as its specific SyntaxNodes class to reach the matching method.
 */
package app.ads.visitor;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * Declares one visitLeft and one visitRight overload for each node type in SyntaxNodes, alongside
 * whatever ParseTreeListener requires. An implementing class must provide every overload, so adding a
 * node type means adding a matching pair here and in every implementation.
 */
public interface NodeVisitor extends ParseTreeListener {

    /**
     * Alpha through Echo are the only letters with four classes each, Clause, Term, Part and Node,
     * giving the first 20 overloads; the five Part overloads appear only in these letters.
     */
    void visitLeft(SyntaxNodes.AlphaClause v);
    void visitLeft(SyntaxNodes.AlphaTerm v);
    void visitLeft(SyntaxNodes.AlphaPart v);
    void visitLeft(SyntaxNodes.AlphaNode v);
    void visitLeft(SyntaxNodes.BravoClause v);
    void visitLeft(SyntaxNodes.BravoTerm v);
    void visitLeft(SyntaxNodes.BravoPart v);
    void visitLeft(SyntaxNodes.BravoNode v);
    /**
     * Within each letter the order is Clause, Term, then Part where present, then Node; the
     * compiler ignores the order, but keeping it lets the visitLeft and visitRight lists be
     * compared line by line.
     */
    void visitLeft(SyntaxNodes.CharlieClause v);
    void visitLeft(SyntaxNodes.CharlieTerm v);
    void visitLeft(SyntaxNodes.CharliePart v);
    void visitLeft(SyntaxNodes.CharlieNode v);
    void visitLeft(SyntaxNodes.DeltaClause v);
    void visitLeft(SyntaxNodes.DeltaTerm v);
    void visitLeft(SyntaxNodes.DeltaPart v);
    void visitLeft(SyntaxNodes.DeltaNode v);
    /**
     * Echo closes the four-class letters; a concrete implementer that leaves out any one of these
     * overloads fails to compile.
     */
    void visitLeft(SyntaxNodes.EchoClause v);
    void visitLeft(SyntaxNodes.EchoTerm v);
    void visitLeft(SyntaxNodes.EchoPart v);
    void visitLeft(SyntaxNodes.EchoNode v);
    /**
     * From Foxtrot to Zulu each of the 21 letters has exactly three classes, Clause, Term and
     * Node, with no Part, giving the remaining 63 visitLeft overloads.
     */
    void visitLeft(SyntaxNodes.FoxtrotClause v);
    void visitLeft(SyntaxNodes.FoxtrotTerm v);
    void visitLeft(SyntaxNodes.FoxtrotNode v);
    void visitLeft(SyntaxNodes.GolfClause v);
    void visitLeft(SyntaxNodes.GolfTerm v);
    void visitLeft(SyntaxNodes.GolfNode v);
    void visitLeft(SyntaxNodes.HotelClause v);
    void visitLeft(SyntaxNodes.HotelTerm v);
    void visitLeft(SyntaxNodes.HotelNode v);
    void visitLeft(SyntaxNodes.IndiaClause v);
    void visitLeft(SyntaxNodes.IndiaTerm v);
    void visitLeft(SyntaxNodes.IndiaNode v);
    void visitLeft(SyntaxNodes.JuliettClause v);
    void visitLeft(SyntaxNodes.JuliettTerm v);
    void visitLeft(SyntaxNodes.JuliettNode v);
    void visitLeft(SyntaxNodes.KiloClause v);
    void visitLeft(SyntaxNodes.KiloTerm v);
    void visitLeft(SyntaxNodes.KiloNode v);
    /**
     * Interface methods are implicitly public and abstract, so every implementation of these
     * overloads must itself be declared public.
     */
    void visitLeft(SyntaxNodes.LimaClause v);
    void visitLeft(SyntaxNodes.LimaTerm v);
    void visitLeft(SyntaxNodes.LimaNode v);
    void visitLeft(SyntaxNodes.MikeClause v);
    void visitLeft(SyntaxNodes.MikeTerm v);
    void visitLeft(SyntaxNodes.MikeNode v);
    void visitLeft(SyntaxNodes.NovemberClause v);
    void visitLeft(SyntaxNodes.NovemberTerm v);
    void visitLeft(SyntaxNodes.NovemberNode v);
    void visitLeft(SyntaxNodes.OscarClause v);
    void visitLeft(SyntaxNodes.OscarTerm v);
    void visitLeft(SyntaxNodes.OscarNode v);
    void visitLeft(SyntaxNodes.PapaClause v);
    void visitLeft(SyntaxNodes.PapaTerm v);
    void visitLeft(SyntaxNodes.PapaNode v);
    void visitLeft(SyntaxNodes.QuebecClause v);
    void visitLeft(SyntaxNodes.QuebecTerm v);
    void visitLeft(SyntaxNodes.QuebecNode v);
    void visitLeft(SyntaxNodes.RomeoClause v);
    void visitLeft(SyntaxNodes.RomeoTerm v);
    void visitLeft(SyntaxNodes.RomeoNode v);
    void visitLeft(SyntaxNodes.SierraClause v);
    void visitLeft(SyntaxNodes.SierraTerm v);
    void visitLeft(SyntaxNodes.SierraNode v);
    void visitLeft(SyntaxNodes.TangoClause v);
    void visitLeft(SyntaxNodes.TangoTerm v);
    void visitLeft(SyntaxNodes.TangoNode v);
    void visitLeft(SyntaxNodes.UniformClause v);
    void visitLeft(SyntaxNodes.UniformTerm v);
    void visitLeft(SyntaxNodes.UniformNode v);
    void visitLeft(SyntaxNodes.VictorClause v);
    void visitLeft(SyntaxNodes.VictorTerm v);
    void visitLeft(SyntaxNodes.VictorNode v);
    void visitLeft(SyntaxNodes.WhiskeyClause v);
    void visitLeft(SyntaxNodes.WhiskeyTerm v);
    void visitLeft(SyntaxNodes.WhiskeyNode v);
    void visitLeft(SyntaxNodes.XrayClause v);
    void visitLeft(SyntaxNodes.XrayTerm v);
    void visitLeft(SyntaxNodes.XrayNode v);
    void visitLeft(SyntaxNodes.YankeeClause v);
    void visitLeft(SyntaxNodes.YankeeTerm v);
    void visitLeft(SyntaxNodes.YankeeNode v);
    /**
     * Zulu ends the visitLeft list: 20 entries from the four-class letters plus 63 from the
     * three-class letters, 83 in all.
     */
    void visitLeft(SyntaxNodes.ZuluClause v);
    void visitLeft(SyntaxNodes.ZuluTerm v);
    void visitLeft(SyntaxNodes.ZuluNode v);

    /**
     * The visitRight list mirrors visitLeft entry for entry, with the same 83 parameter types in
     * the same order, so the two methods of each pair differ only in name.
     */
    void visitRight(SyntaxNodes.AlphaClause v);
    void visitRight(SyntaxNodes.AlphaTerm v);
    void visitRight(SyntaxNodes.AlphaPart v);
    void visitRight(SyntaxNodes.AlphaNode v);
    void visitRight(SyntaxNodes.BravoClause v);
    void visitRight(SyntaxNodes.BravoTerm v);
    void visitRight(SyntaxNodes.BravoPart v);
    void visitRight(SyntaxNodes.BravoNode v);
    void visitRight(SyntaxNodes.CharlieClause v);
    void visitRight(SyntaxNodes.CharlieTerm v);
    void visitRight(SyntaxNodes.CharliePart v);
    void visitRight(SyntaxNodes.CharlieNode v);
    void visitRight(SyntaxNodes.DeltaClause v);
    void visitRight(SyntaxNodes.DeltaTerm v);
    void visitRight(SyntaxNodes.DeltaPart v);
    void visitRight(SyntaxNodes.DeltaNode v);
    void visitRight(SyntaxNodes.EchoClause v);
    void visitRight(SyntaxNodes.EchoTerm v);
    void visitRight(SyntaxNodes.EchoPart v);
    void visitRight(SyntaxNodes.EchoNode v);
    /**
     * As in the first list, Part stops at Echo, and each letter from Foxtrot on has three
     * overloads.
     */
    void visitRight(SyntaxNodes.FoxtrotClause v);
    void visitRight(SyntaxNodes.FoxtrotTerm v);
    void visitRight(SyntaxNodes.FoxtrotNode v);
    void visitRight(SyntaxNodes.GolfClause v);
    void visitRight(SyntaxNodes.GolfTerm v);
    void visitRight(SyntaxNodes.GolfNode v);
    void visitRight(SyntaxNodes.HotelClause v);
    void visitRight(SyntaxNodes.HotelTerm v);
    void visitRight(SyntaxNodes.HotelNode v);
    void visitRight(SyntaxNodes.IndiaClause v);
    void visitRight(SyntaxNodes.IndiaTerm v);
    void visitRight(SyntaxNodes.IndiaNode v);
    void visitRight(SyntaxNodes.JuliettClause v);
    void visitRight(SyntaxNodes.JuliettTerm v);
    void visitRight(SyntaxNodes.JuliettNode v);
    void visitRight(SyntaxNodes.KiloClause v);
    void visitRight(SyntaxNodes.KiloTerm v);
    void visitRight(SyntaxNodes.KiloNode v);
    void visitRight(SyntaxNodes.LimaClause v);
    void visitRight(SyntaxNodes.LimaTerm v);
    void visitRight(SyntaxNodes.LimaNode v);
    void visitRight(SyntaxNodes.MikeClause v);
    void visitRight(SyntaxNodes.MikeTerm v);
    void visitRight(SyntaxNodes.MikeNode v);
    void visitRight(SyntaxNodes.NovemberClause v);
    void visitRight(SyntaxNodes.NovemberTerm v);
    void visitRight(SyntaxNodes.NovemberNode v);
    void visitRight(SyntaxNodes.OscarClause v);
    void visitRight(SyntaxNodes.OscarTerm v);
    void visitRight(SyntaxNodes.OscarNode v);
    void visitRight(SyntaxNodes.PapaClause v);
    void visitRight(SyntaxNodes.PapaTerm v);
    void visitRight(SyntaxNodes.PapaNode v);
    void visitRight(SyntaxNodes.QuebecClause v);
    void visitRight(SyntaxNodes.QuebecTerm v);
    void visitRight(SyntaxNodes.QuebecNode v);
    void visitRight(SyntaxNodes.RomeoClause v);
    void visitRight(SyntaxNodes.RomeoTerm v);
    void visitRight(SyntaxNodes.RomeoNode v);
    void visitRight(SyntaxNodes.SierraClause v);
    void visitRight(SyntaxNodes.SierraTerm v);
    void visitRight(SyntaxNodes.SierraNode v);
    void visitRight(SyntaxNodes.TangoClause v);
    void visitRight(SyntaxNodes.TangoTerm v);
    void visitRight(SyntaxNodes.TangoNode v);
    void visitRight(SyntaxNodes.UniformClause v);
    void visitRight(SyntaxNodes.UniformTerm v);
    void visitRight(SyntaxNodes.UniformNode v);
    void visitRight(SyntaxNodes.VictorClause v);
    void visitRight(SyntaxNodes.VictorTerm v);
    void visitRight(SyntaxNodes.VictorNode v);
    void visitRight(SyntaxNodes.WhiskeyClause v);
    void visitRight(SyntaxNodes.WhiskeyTerm v);
    void visitRight(SyntaxNodes.WhiskeyNode v);
    void visitRight(SyntaxNodes.XrayClause v);
    void visitRight(SyntaxNodes.XrayTerm v);
    void visitRight(SyntaxNodes.XrayNode v);
    void visitRight(SyntaxNodes.YankeeClause v);
    void visitRight(SyntaxNodes.YankeeTerm v);
    void visitRight(SyntaxNodes.YankeeNode v);
    void visitRight(SyntaxNodes.ZuluClause v);
    void visitRight(SyntaxNodes.ZuluTerm v);
    /**
     * Zulu closes the second list; both lists hold 83 entries with matching types, so no node
     * class has one method without the other.
     */
    void visitRight(SyntaxNodes.ZuluNode v);
}
