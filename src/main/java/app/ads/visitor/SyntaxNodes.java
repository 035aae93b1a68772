/*
 * Declares empty node types that a visitor can dispatch on. None has a field, constructor or
 * method, so an instance carries no data and is told apart only by its class. The prefixes Alpha
 * to Echo each have four kinds: Clause, Term, Part and Node. The prefixes Foxtrot to Zulu have
 * only Clause, Term and Node. The outer class is final and holds nothing but these nested static
 * classes.
 */
package app.ads.visitor;

/**
 * The syntax node types that NodeVisitor visits.
 */
public final class SyntaxNodes {
    /**
     * Being static, a nested type can be created without a SyntaxNodes instance, as new
     * SyntaxNodes.AlphaClause(). Like every type here, it inherits equals and hashCode from
     * Object, so two instances are equal only when they are the same object.
     */
    public static class AlphaClause {
    }
    public static class AlphaTerm {
    }
    public static class AlphaPart {
    }
    /**
     * The Node types hold no references to Clause, Term or Part instances, so no tree links
     * between the kinds are kept in these classes.
     */
    public static class AlphaNode {
    }
    public static class BravoClause {
    }
    public static class BravoTerm {
    }
    public static class BravoPart {
    }
    public static class BravoNode {
    }
    public static class CharlieClause {
    }
    public static class CharlieTerm {
    }
    public static class CharliePart {
    }
    public static class CharlieNode {
    }
    public static class DeltaClause {
    }
    public static class DeltaTerm {
    }
    public static class DeltaPart {
    }
    public static class DeltaNode {
    }
    public static class EchoClause {
    }
    public static class EchoTerm {
    }
    public static class EchoPart {
    }
    public static class EchoNode {
    }
    /**
     * From here to the end of the class no prefix has a Part type; only Alpha to Echo declare one.
     */
    public static class FoxtrotClause {
    }
    public static class FoxtrotTerm {
    }
    public static class FoxtrotNode {
    }
    public static class GolfClause {
    }
    public static class GolfTerm {
    }
    public static class GolfNode {
    }
    public static class HotelClause {
    }
    public static class HotelTerm {
    }
    public static class HotelNode {
    }
    public static class IndiaClause {
    }
    public static class IndiaTerm {
    }
    public static class IndiaNode {
    }
    public static class JuliettClause {
    }
    public static class JuliettTerm {
    }
    public static class JuliettNode {
    }
    public static class KiloClause {
    }
    public static class KiloTerm {
    }
    public static class KiloNode {
    }
    public static class LimaClause {
    }
    public static class LimaTerm {
    }
    public static class LimaNode {
    }
    public static class MikeClause {
    }
    public static class MikeTerm {
    }
    public static class MikeNode {
    }
    public static class NovemberClause {
    }
    public static class NovemberTerm {
    }
    public static class NovemberNode {
    }
    public static class OscarClause {
    }
    public static class OscarTerm {
    }
    public static class OscarNode {
    }
    public static class PapaClause {
    }
    public static class PapaTerm {
    }
    public static class PapaNode {
    }
    public static class QuebecClause {
    }
    public static class QuebecTerm {
    }
    public static class QuebecNode {
    }
    public static class RomeoClause {
    }
    public static class RomeoTerm {
    }
    public static class RomeoNode {
    }
    public static class SierraClause {
    }
    public static class SierraTerm {
    }
    public static class SierraNode {
    }
    public static class TangoClause {
    }
    public static class TangoTerm {
    }
    public static class TangoNode {
    }
    public static class UniformClause {
    }
    public static class UniformTerm {
    }
    public static class UniformNode {
    }
    public static class VictorClause {
    }
    public static class VictorTerm {
    }
    public static class VictorNode {
    }
    public static class WhiskeyClause {
    }
    public static class WhiskeyTerm {
    }
    public static class WhiskeyNode {
    }
    public static class XrayClause {
    }
    public static class XrayTerm {
    }
    public static class XrayNode {
    }
    public static class YankeeClause {
    }
    public static class YankeeTerm {
    }
    public static class YankeeNode {
    }
    public static class ZuluClause {
    }
    public static class ZuluTerm {
    }
    public static class ZuluNode {
    }
}
