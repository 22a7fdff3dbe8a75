package app.kinship;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RelationResolverTest {
    private final RelationResolver resolver = new RelationResolver();

    @Test
    public void daughtersAreFemaleInTheTable() {
        assertEquals("女儿", resolver.resolveRelation("妻子的女儿", 0));
        assertEquals("表姐,表妹", resolver.resolveRelation("爸爸的姐姐的女儿", 0));
        assertEquals("表姐,表妹", resolver.resolveRelation("妈妈的哥哥的女儿", 1));
        assertEquals("表姐,表妹", resolver.resolveRelation("妈妈的妹妹的女儿", 0));
    }

    @Test
    public void selfIsKeptOnlyForTheSpeakersGender() {
        assertEquals("哥哥,我,弟弟", resolver.resolveRelation("爸爸的儿子", 0));
        assertEquals("哥哥,弟弟", resolver.resolveRelation("爸爸的儿子", 1));
        assertEquals("姐姐,我,妹妹", resolver.resolveRelation("妈妈的女儿", 1));
    }

    @Test
    public void impossibleAndTooLongChainsAreRefused() {
        assertEquals("不存在这种关系", resolver.resolveRelation("丈夫", 0));
        assertEquals("不存在这种关系", resolver.resolveRelation("妻子", 1));
        assertEquals("不存在这种关系", resolver.resolveRelation("妈妈的妻子", 0));
        assertEquals("暂只支持3层关系查询", resolver.resolveRelation("爸爸的爸爸的爸爸的爸爸", 0));
        assertEquals("暂只支持3层关系查询", resolver.resolveReverse("爸爸的爸爸的爸爸的爸爸", 0));
        assertEquals("不存在这种关系", resolver.resolveReverse("丈夫", 0));
        assertEquals("不存在这种关系", resolver.resolveReverse("爸", 0));
    }

    @Test
    public void reverseTakesEachLinkFromTheGenderOfTheTermBefore() {
        assertEquals("孙子", resolver.resolveReverse("爸爸的妈妈", 0));
        assertEquals("孙女", resolver.resolveReverse("爸爸的妈妈", 1));
        assertEquals("侄子,儿子", resolver.resolveReverse("爸爸的妈妈的儿子", 0));
        assertEquals("外孙女", resolver.resolveReverse("妈妈的爸爸", 1));
    }
}
