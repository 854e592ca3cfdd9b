/*
 * Builds a CompiledGraph step by step and checks each step against an integer state. addNodes
 * needs state 1 or 2 and leaves 2. endGroup needs 4 or 5 and leaves 3 or 6. addOperator needs 3
 * and leaves 6. build needs 6. Nodes collect in one list and operator records in a flat operand
 * list. build() merges the nodes into one CompositeFeature and copies both lists into the graph.
 * It then resets every field to its starting value and stores the builder in CURRENT for the
 * calling thread.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GraphBuilder implements Chainable {
	
	/**
	 * build() puts the builder here once it has been reset to state 0.
	 */
	public static final ThreadLocal<GraphBuilder> CURRENT = new ThreadLocal<>();
	
	public final ArrayList<SessionListener> nodes = new ArrayList<>();
	/**
	 * A flat list of records, each an Integer code followed by its arguments. For example,
	 * addOperator appends 3, mapper, 0, false.
	 */
	public final ArrayList<Object> operands = new ArrayList<>();
	public OrderingHolder.Ordering ordering = OrderingHolder.DEFAULT;
	public NoOpHolder.NoOpImpl pendingKind;
	public ValuePredicate pendingInfo;
	@NonNull
	public NoOpHolder.NoOpImpl defaultOrdering = NoOpHolder.INSTANCE;
	public Object startValue;
	/**
	 * The current step. Each method checks the allowed values with Preconditions and throws
	 * IllegalStateException on any other value.
	 */
	public int state;
	public int depth;
	
	public GraphBuilder() {
	}
	
	@NonNull
	public final CompiledGraph build() {
		checkState(6);
		final Object ref = startValue;
		final ArrayList<SessionListener> refs = nodes;
		final int currentDepth = depth;
		final ArrayList<Object> ops = operands;
		final OrderingHolder.Ordering ordering = this.ordering;
		final NoOpHolder.NoOpImpl noOpImpl = defaultOrdering;
		final Object[] operandArray = ops.toArray();
		final SessionListener[] nodeArray = refs.toArray(new SessionListener[refs.size()]);
		final CompositeFeature feature;
		// With no nodes, the result is an empty composite that still carries the current depth.
		if (nodeArray.length == 0) {
			feature = new CompositeFeature(currentDepth, new SessionListener[0]);
		}
		else if (nodeArray.length == 1) {
			final SessionListener onlyNode = nodeArray[0];
			if (onlyNode instanceof CompositeFeature) {
				final CompositeFeature compositeHandler = (CompositeFeature) onlyNode;
				// A lone composite of depth 0 is unwrapped and its handlers reused under this
				// builder's depth. A deeper composite, or any other node, is wrapped as one
				// handler.
				if (compositeHandler.depth == 0) {
					feature = new CompositeFeature(currentDepth, compositeHandler.handlers);
				}
				else {
					feature = new CompositeFeature(currentDepth, new SessionListener[]{onlyNode});
				}
			}
			else {
				feature = new CompositeFeature(currentDepth, new SessionListener[]{onlyNode});
			}
		}
		else {
			// Flatten nested composites with depth 0 and drop duplicates
			final List<SessionListener> flattened = new ArrayList<>();
			for (final SessionListener sessionListener : nodeArray) {
				// Composites of depth 0 are spliced in, and duplicates are dropped using equals,
				// keeping first-seen order. For example, [A, C{A,B}, B, D] with C at depth 0 gives
				// [A, B, D].
				if (sessionListener instanceof CompositeFeature && ((CompositeFeature) sessionListener).depth == 0) {
					final CompositeFeature nestedComposite = (CompositeFeature) sessionListener;
					for (final SessionListener handler : nestedComposite.handlers) {
						if (!flattened.contains(handler)) {
							flattened.add(handler);
						}
					}
				}
				else if (!flattened.contains(sessionListener)) {
					flattened.add(sessionListener);
				}
			}
			feature = new CompositeFeature(currentDepth, flattened.toArray(new SessionListener[flattened.size()]));
		}
		final CompiledGraph compiledGraph = new CompiledGraph(ref, feature, operandArray, ordering, noOpImpl);
		// Resetting happens only after toArray, so the arrays held by the graph are unaffected
		// when the lists are cleared.
		state = 0;
		startValue = null;
		refs.clear();
		depth = 0;
		ops.clear();
		this.ordering = OrderingHolder.DEFAULT;
		defaultOrdering = NoOpHolder.INSTANCE;
		CURRENT.set(this);
		
		return compiledGraph;
	}
	
	public final void checkState(final int expected) {
		Preconditions.check("Unexpected compiler state", state == expected);
	}
	
	@NonNull
	public final void addNodes(@NonNull final SessionListener[] array) {
		final int ref = state;
		// State 2 is accepted as well, so several addNodes calls can follow each other.
		Preconditions.check("Unexpected compiler state", ref == 1 || ref == 2);
		for (final SessionListener sessionListener : array) {
			final ArrayList<SessionListener> refs = nodes;
			// Throws NullPointerException on a null node. Nodes earlier in the array stay added
			// and the state is not advanced.
			sessionListener.getClass();
			refs.add(sessionListener);
		}
		state = 2;
	}
	
	@NonNull
	public final GraphBuilder addOperator(@NonNull final Mapper mapper) {
		this.checkState(3);
		// Writes a four-entry record (code 3, mapper, 0, false), after which only build() is
		// allowed.
		operands.add(Integer.valueOf(3));
		operands.add(mapper);
		operands.add(0);
		operands.add(false);
		this.state = 6;
		return this;
	}
	
	@NonNull
	public final void endGroup() {
		final int ref = state;
		Preconditions.check("Unexpected compiler state", ref == 4 || ref == 5);
		final NoOpHolder.NoOpImpl pendingKind = this.pendingKind;
		final ArrayList<Object> ops = operands;
		// A pending kind writes the record 4, kind, info, null, with info null-checked through
		// getClass. Otherwise the record is 9, null.
		if (pendingKind != null) {
			final ValuePredicate info = pendingInfo;
			info.getClass();
			ops.add(4);
			ops.add(pendingKind);
			ops.add(info);
			ops.add(null);
		}
		else {
			ops.add(9);
			ops.add(null);
		}
		// Cleared so the next group starts with no pending kind.
		this.pendingKind = null;
		this.pendingInfo = null;
		// From state 5, a trailing 0, false is added and the builder is ready to build. From 4, it
		// waits for addOperator in state 3.
		if (state == 5) {
			ops.add(0);
			ops.add(false);
			state = 6;
		}
		else {
			state = 3;
		}
	}
}
