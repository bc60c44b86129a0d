/*
 * Goal row for a linear solver that keeps its variables in an array whose first count slots are
 * live, each variable carrying nine priority weights from level 0 to 8. pickPivot scans those
 * variables, skipping ids marked in excluded, and compares weights from level 8 down.
 * updateFromRow substitutes another row's definition into this goal: each term's weights get the
 * row variable's weights scaled by the term coefficient, the constant accumulates, and the
 * substituted variable is removed. The shared cursor is pointed at each variable before its
 * weights are read or written.
 */
package solver;

import com.google.firebase.messaging.s_2;

import cursor.VariableCursor;

import java.util.Arrays;

public final class PriorityRow extends SolverRow {
    /**
     * Only the first count entries are live; removal shifts entries down but does not clear the
     * freed slot.
     */
    public SolverVariable[] variables;
    public int count;
    public VariableCursor cursor;
    /**
     * Scratch array for sorting in addVariable; after each growth it is twice the length of
     * variables.
     */
    public SolverVariable[] sortedVariables;

    public PriorityRow(s_2 source) {
        super(source);
    }

    @Override
    public final SolverVariable pickPivot(boolean[] excluded) {
        int best = -1;
        for (int index = 0; index < this.count; index++) {
            if (!excluded[this.variables[index].id]) {
                VariableCursor variableCursor = this.cursor;
                variableCursor.variable = this.variables[index];
                if (best == -1) {
                    // The first candidate qualifies when its highest non-zero weight is negative.
                    for (int level = 8; level >= 0; level--) {
                        float weight = ((SolverVariable) variableCursor.variable).weights[level];
                        if (weight > 0.0f) {
                            break;
                        } else if (weight < 0.0f) {
                            best = index;
                            break;
                        }
                    }
                } else {
                    SolverVariable current = this.variables[best];
                    // The highest level whose weights differ decides which variable wins.
                    for (int level = 8; level >= 0; level--) {
                        float currentWeight = current.weights[level];
                        float candidateWeight = ((SolverVariable) variableCursor.variable).weights[level];
                        // Example: level 8 weights equal, level 7 current -1 and candidate -3, so
                        // the candidate becomes best; fully equal weights keep the earlier
                        // variable.
                        if (candidateWeight != currentWeight) {
                            if (candidateWeight < currentWeight) {
                                best = index;
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Null when no variable outside excluded had a negative highest non-zero weight.
        if (best == -1) {
            return null;
        }
        return this.variables[best];
    }

    @Override
    public final boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public final void updateFromRow(LinearSystem system, SolverRow row, boolean flag) {
        SolverVariable rowVariable = row.variable;
        if (rowVariable == null) {
            return;
        }
        VariableList terms = row.terms;
        int size = terms.size();
        for (int index = 0; index < size; index++) {
            SolverVariable termVariable = terms.variableAt(index);
            float value = terms.valueAt(index);
            VariableCursor variableCursor = this.cursor;
            variableCursor.variable = termVariable;
            // A term already in the goal has the scaled weights added to its own; results within
            // 1e-4 of zero snap to zero, and a variable left with all nine weights zero is passed
            // to removeVariable on the cursor's row.
            if (termVariable.inGoal) {
                boolean allZero = true;
                for (int level = 0; level < 9; level++) {
                    float[] weights = ((SolverVariable) variableCursor.variable).weights;
                    weights[level] = (rowVariable.weights[level] * value) + weights[level];
                    if (Math.abs(weights[level]) < 1.0E-4f) {
                        ((SolverVariable) variableCursor.variable).weights[level] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((PriorityRow) variableCursor.row).removeVariable((SolverVariable) variableCursor.variable);
                }
            } else {
                // A term not yet in the goal gets the row weights times its coefficient,
                // overwriting any old values, and is then added; for example, row weight 2 at
                // level 3 and coefficient -0.5 gives -1.
                for (int level = 0; level < 9; level++) {
                    float rowWeight = rowVariable.weights[level];
                    if (rowWeight != 0.0f) {
                        float scaled = rowWeight * value;
                        if (Math.abs(scaled) < 1.0E-4f) {
                            scaled = 0.0f;
                        }
                        ((SolverVariable) variableCursor.variable).weights[level] = scaled;
                    } else {
                        ((SolverVariable) variableCursor.variable).weights[level] = 0.0f;
                    }
                }
                addVariable(termVariable);
            }
            // Inside the loop, so each term adds row.constant times that term's coefficient to the
            // goal constant.
            this.constant += row.constant * value;
        }
        removeVariable(rowVariable);
    }

    public final void addVariable(SolverVariable variable) {
        // When full, variables doubles in length and the sort scratch array becomes twice the new
        // length.
        if (this.count + 1 > this.variables.length) {
            SolverVariable[] grown = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.variables = grown;
            this.sortedVariables = Arrays.copyOf(grown, grown.length * 2);
        }
        SolverVariable[] current = this.variables;
        int position = this.count;
        current[position] = variable;
        int newCount = position + 1;
        this.count = newCount;
        if (newCount > 1 && current[position].id > variable.id) {
            for (int index = 0; index < this.count; index++) {
                this.sortedVariables[index] = this.variables[index];
            }
            Arrays.sort(this.sortedVariables, 0, this.count, new VariableComparator(this, 0));
            for (int index = 0; index < this.count; index++) {
                this.variables[index] = this.sortedVariables[index];
            }
        }
        // Setting inGoal is what updateFromRow checks to choose between adding weights and
        // overwriting them.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    /**
     * Finds the variable by identity, shifts the later entries down one slot to keep their order,
     * and decrements count; a variable not present leaves count and its inGoal flag unchanged.
     */
    public final void removeVariable(SolverVariable variable) {
        for (int index = 0; index < this.count; index++) {
            if (this.variables[index] == variable) {
                while (true) {
                    int currentCount = this.count;
                    if (index >= currentCount - 1) {
                        this.count = currentCount - 1;
                        variable.inGoal = false;
                        return;
                    } else {
                        SolverVariable[] current = this.variables;
                        int next = index + 1;
                        current[index] = current[next];
                        index = next;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Lists the constant and then each live variable as printed through the shared cursor.
        String str = " goal -> (" + this.constant + ") : ";
        for (int index = 0; index < this.count; index++) {
            SolverVariable solverVariable = this.variables[index];
            VariableCursor variableCursor = this.cursor;
            variableCursor.variable = solverVariable;
            str = str + variableCursor + " ";
        }
        return str;
    }
}
