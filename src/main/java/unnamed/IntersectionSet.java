/*
 * Read-only live view of the elements common to set1 and set2. Results are computed on demand, so
 * later changes to either set show through. size walks all of set1 on every call, and isEmpty uses
 * Collections.disjoint. Iteration is handled by IntersectionIterator, and every mutator throws.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * The result of an intersection of two sets. The resulting set is not fully materialized.
 */
public final class IntersectionSet extends AbstractSet {
  public final Set set1;
  public final Set set2;

  public IntersectionSet(Set set1, Set set2) {
    super();
    this.set1 = set1;
    this.set2 = set2;
  }

    @Override
    public Iterator iterator() {
        return new IntersectionIterator(this, set1, set2);
    }

  @Override 
  public int size() {
    int size = 0;
    for (Object object:set1) {
      if (set2.contains(object)) {
        size++;
      }
    }
    return size;
  }

  /**
   * Only an upper bound: the smaller operand size, recursing into nested intersections. For
   * operands of sizes 5 and 3 it returns 3, even if just one element is shared.
   */
  public final int intersectionSize() {
    int size1 = (set1 instanceof IntersectionSet) ? ((IntersectionSet)set1).intersectionSize() : set1.size();
    int size2 = (set2 instanceof IntersectionSet) ? ((IntersectionSet)set2).intersectionSize() : set2.size();
    return Math.min(size1, size2);
  }
  
  @Override
  public boolean isEmpty() {
    return Collections.disjoint(set2, set1);
  }

  @Override
  public boolean contains(Object object) {
    return set1.contains(object) && set2.contains(object);
  }

  @Override
  public boolean containsAll(Collection c) {
    return set1.containsAll(c) && set2.containsAll(c);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Set) {
      Set other = (Set)obj;
      final boolean otherIsIntersectionSet = other instanceof IntersectionSet;
      // otherSize is exact for an ordinary set and an upper bound for another IntersectionSet.
      // h2Size is 0 in the latter case, so the size pre-check below cannot reject it.
      final int otherSize = otherIsIntersectionSet ? ((IntersectionSet)other).intersectionSize() : other.size();
      if (otherSize < 0) {
        return false;
      }
      final int h1Size = intersectionSize();
      final int h2Size = otherIsIntersectionSet ? 0 : other.size();
      // If this set's upper bound is below the other set's exact size, they cannot be equal. A
      // bound of 3 against an other set of 4 returns false.
      if (h1Size < h2Size) {
        return false;
      }
      Iterator itr = new IntersectionIterator(this, set1, set2);
      int matches = 0;
      while (itr.hasNext()) {
        Object nextElement = itr.next();
        try {
          if (other.contains(nextElement)) {
            matches++;
          } else {
            return false;
          }
        } catch (NullPointerException exc) { // if the other set does not take null elements
          return false;
        } catch (ClassCastException exc) { // if the other set rejects the element type
          return false;
        }
      }
      // Every element of this view has been found in other. If the count reaches otherSize, other
      // can hold nothing extra. If the count is below an exact other size, other has elements this
      // view lacks.
      if (matches == otherSize) {
        return true;
      } else if (matches < h2Size) {
        return false;
      }
      // Every element was found; the other set must not hold more elements than matched.
      itr = other.iterator();
      int count = 0;
      while (itr.hasNext()) {
        itr.next();
        count++;
        // Counting stops at the first element past matches: with 2 matches, a third element in
        // other returns false.
        if (count > matches) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * @throws UnsupportedOperationException
   */
  @Override 
  public boolean add(Object obj) {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException
   */
  @Override 
  public void clear() {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException
   */
  @Override 
  public boolean addAll(Collection c) {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException
   */
  @Override 
  public boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException
   */
  @Override  
  public boolean removeAll(Collection c) {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException
   */
  @Override 
  public boolean retainAll(Collection c) {
    throw new UnsupportedOperationException();
  }
}
