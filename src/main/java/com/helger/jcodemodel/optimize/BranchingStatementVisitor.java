/*
 * Visitor callbacks for a single block, a container of promotable candidates, or a list of blocks.
 */
package com.helger.jcodemodel.optimize;

import com.helger.jcodemodel.JBlock;

import java.util.List;

public interface BranchingStatementVisitor {

    void visit(final JBlock block);

    void visit(final ExpressionContainer promotableCandidates);

    void visit(List<JBlock> blocks);
}
