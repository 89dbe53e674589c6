/*
 * Adapts an expression so that it can also be written as a statement. generate prints the
 * expression as it is, while state prints it followed by a semicolon and a line break. Equality
 * and hashing both go through unwrapped, so a wrapper compares equal to any expression whose
 * unwrapped form matches its own.
 */
package com.helger.jcodemodel;

import com.helger.jcodemodel.util.JCEqualsHelper;

import javax.annotation.Nonnull;

/**
 * Wraps an {@link IJExpression} as an {@link IJStatement}
 *
 * @param <T>
 *        Implementation class type
 */
public class JExprStatementWrapper <T extends IJExpression> extends AbstractJExpressionImpl implements IJExpressionStatement {

    private final T m_aExpr;

    public JExprStatementWrapper (@Nonnull final T aExpr) {
        m_aExpr = aExpr;
    }

    @Nonnull
    public T expr () {
        return m_aExpr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generate (@Nonnull final JFormatter f) {
        m_aExpr.generate (f);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void state (@Nonnull final JFormatter f) {
        f.generable (m_aExpr).print (';').newline ();
    }

    @Nonnull
    public static <U extends IJExpression> JExprStatementWrapper <U> create (@Nonnull final U aExpr) {
        return new JExprStatementWrapper <U> (aExpr);
    }

    @Override
    public IJExpression unwrapped () {
        return m_aExpr.unwrapped ();
    }

    @Override
    public boolean equals (final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof IJExpression))
            return false;
        // Both sides are unwrapped before comparing, so wrapping never changes equality; hashCode
        // uses the same unwrapped value to stay consistent with it.
        final IJExpression debuzzed = ((IJExpression) o).unwrapped ();
        return JCEqualsHelper.isEqual (unwrapped (), debuzzed);
    }

    @Override
    public int hashCode () {
        return unwrapped ().hashCode ();
    }
}
