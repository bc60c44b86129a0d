// The body of StaggeredGridLayoutManager.findLastVisibleItemPositions (recyclerview), inlined by R8 into
// src/main/java/app/collection/scroll/CollectionScrollListener.kt; the app calls the library method instead.
                    for (i in 0 until layoutManager.p) {
                        val span = layoutManager.q[i]
                        val views = span.a
                        // When span.f.w is set, e gets the range 0 to views.size, otherwise
                        // views.size - 1 down to -1; lastItems receives one result for each span
                        // index below p.
                        lastItems[i] = if (span.f.w) {
                            span.e(0, views.size, true, false)
                        } else {
                            span.e(views.size - 1, -1, true, false)
                        }
                    }
