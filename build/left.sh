#!/usr/bin/env bash
# Compiles every source file, the left-out ones too, and prints what is left, by file: the number of
# compiler errors in each (Kotlin through the build, Java through javac). Full output: target/left-*.log
cd "$(dirname "$0")/.."
mvn -q -B -Pall generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt > target/left-mvn.log 2>&1
mvn -B -o -Pall kotlin:compile@compile > target/left-kotlin.log 2>&1
find target/src stubs target/generated-sources/r -name '*.java' > target/left-java.txt
javac -nowarn -Xmaxerrs 100000 -proc:none -d target/left-classes \
  -cp "target/kotlin-classes:target/classes:$(cat target/cp.txt)" @target/left-java.txt > target/left-java.log 2>&1
cat target/left-kotlin.log target/left-java.log | grep -oE 'target/src/[^ :]+\.(java|kt)(:\[|:)[0-9]+' \
  | sed -E 's/(:\[|:)[0-9]+$//; s|target/src/||' | sort | uniq -c | sort -rn
